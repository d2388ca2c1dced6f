/*
 * Persists player progress and options in a libGDX Preferences store named "setting", and flushes
 * each value to disk as soon as it is set. Keys that were never written read as the Preferences
 * defaults, 0 or false. The constructor seeds a first-run balance of 20 diamonds with sound on,
 * then passes the saved sound option to the sound manager, so PopstarGame.sounds must already
 * exist when it runs.
 */
package com.mb.popstar;

import com.badlogic.gdx.Preferences;

public class Settings
{
    private Preferences prefs;
    private String prefsName;

    private Settings() {
        this.prefsName = "setting";
        this.prefs = PopstarGame.app.getPreferences(this.prefsName);
        // isFirstRun is true only the first time on a device, so these seed values never overwrite
        // later progress.
        if (this.isFirstRun()) {
            this.setDiamondAmount(20L);
            this.setPlayerEnabled(true);
        }
        if (this.isPlayerEnabled()) {
            PopstarGame.sounds.setEnabled(true);
        }
        else {
            PopstarGame.sounds.setEnabled(false);
        }
    }
    
    public static Settings create() {
        return new Settings();
    }
    
    public long getBestScore() {
        return this.prefs.getLong("BestScore");
    }
    
    public long getDiamondAmount() {
        return this.prefs.getLong("DiamondAmount");
    }
    
    public int getLevel() {
        return this.prefs.getInteger("Level");
    }
    
    public long getLastScore() {
        return this.prefs.getLong("LastScore");
    }
    
    public long getScore() {
        return this.prefs.getLong("Score");
    }
    
    public String getStarGrid() {
        return this.prefs.getString("StarGrid");
    }
    
    public boolean isFirstRun() {
        // The flag is stored as true as soon as it is read, so this method returns true on its
        // very first call only, and false on every call after that, even within the same run.
        final boolean firstRun = this.prefs.getBoolean("FirstRun");
        this.prefs.putBoolean("FirstRun", true);
        this.prefs.flush();
        return !firstRun;
    }
    
    public boolean isPlayerEnabled() {
        return this.prefs.getBoolean("PlayerEnabled");
    }
    
    public boolean isStarGridAlive() {
        return this.prefs.getBoolean("StarGridAlive");
    }
    
    public void setBestScore(final long BestScore) {
        this.prefs.putLong("BestScore", BestScore);
        this.prefs.flush();
    }
    
    public void setDiamondAmount(final long DiamondAmount) {
        this.prefs.putLong("DiamondAmount", DiamondAmount);
        this.prefs.flush();
    }
    
    public void setLevel(final int Level) {
        this.prefs.putInteger("Level", Level);
        this.prefs.flush();
    }
    
    public void setLastScore(final long LastScore) {
        this.prefs.putLong("LastScore", LastScore);
        this.prefs.flush();
    }
    
    public void setScore(final long Score) {
        this.prefs.putLong("Score", Score);
        this.prefs.flush();
    }
    
    public void setStarGrid(final String StarGrid) {
        this.prefs.putString("StarGrid", StarGrid);
        this.prefs.flush();
    }

    public void markPresentFaded() {
        this.prefs.putBoolean("fadePresent", true);
        this.prefs.flush();
    }

    /**
     * Returns true until markPresentFaded has been called once; PurchaseListener calls it when
     * item index 0 is bought.
     */
    public boolean shouldFadePresent() {
        return !this.prefs.getBoolean("fadePresent");
    }

    public void setPlayerEnabled(final boolean PlayerSoundEnabled) {
        this.prefs.putBoolean("PlayerEnabled", PlayerSoundEnabled);
        this.prefs.flush();
    }
    
    public void setStarGridAlive(final boolean StarGridAlive) {
        this.prefs.putBoolean("StarGridAlive", StarGridAlive);
        this.prefs.flush();
    }
}
