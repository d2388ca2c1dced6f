/*
 * Plays sound effects and one looping background track at a time, all gated by a single on/off
 * flag. Settings sets that flag at startup from the saved option. Turning sound off only blocks
 * new play calls; a track that is already playing keeps going until it is paused or stopped.
 */
package com.mb.popstar;

import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.utils.Disposable;

public class SoundManager implements Disposable
{
    private float effectVolume;
    private Music currentMusic;
    private float musicVolume;
    private boolean soundEnabled;
    
    private SoundManager() {
        this.effectVolume = 1.0f;
        this.musicVolume = 1.0f;
        this.soundEnabled = true;
    }
    
    public static SoundManager create() {
        return new SoundManager();
    }
    
    public void dispose() {
        if (PopstarGame.isNotNull(this.currentMusic)) {
            this.currentMusic.stop();
            this.currentMusic = null;
        }
    }
    
    public void pauseMusic() {
        if (PopstarGame.isNotNull(this.currentMusic)) {
            this.currentMusic.pause();
        }
    }
    
    public void playMusic(final Music music) {
        // A null track, or sound turned off, makes this call do nothing.
        if (this.soundEnabled && PopstarGame.isNotNull(music)) {
            // Asking for the current track again resumes it if needed, rather than restarting it
            // from the beginning.
            if (this.currentMusic == music) {
                if (!this.currentMusic.isPlaying()) {
                    this.currentMusic.play();
                }
            }
            else {
                // The previous track is stopped and dropped before the new one is set to loop at
                // musicVolume.
                this.stopMusic();
                this.currentMusic = music;
                this.currentMusic.setLooping(true);
                this.currentMusic.setVolume(this.musicVolume);
                this.currentMusic.play();
            }
        }
    }
    
    public void playSound(final Sound sound) {
        if (this.soundEnabled) {
            // sound must not be null here; unlike music, it is not checked.
            sound.play(this.effectVolume);
        }
    }
    
    public void resumeMusic() {
        if (PopstarGame.isNotNull(this.currentMusic) && !this.currentMusic.isPlaying()) {
            this.currentMusic.play();
        }
    }
    
    public void setEnabled(final boolean enabled) {
        this.soundEnabled = enabled;
    }
    
    public void stopMusic() {
        if (PopstarGame.isNotNull(this.currentMusic)) {
            this.currentMusic.stop();
            this.currentMusic = null;
        }
    }
}
