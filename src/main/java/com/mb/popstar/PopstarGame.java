/*
 * libGDX application listener that builds the game's shared services and forwards each lifecycle
 * call to the screen manager. Extending Gdx lets code reach the static gl, graphics, input and app
 * fields through this class. The services live in static fields that are set in create and cleared
 * in dispose. pause, render, resize, resume and handleBack all expect screens to be non-null.
 */
package com.mb.popstar;

import com.game.ui.screens.GameScreen;
import com.popstar.game.core.Statistics;
import com.badlogic.gdx.ApplicationListener;
import com.badlogic.gdx.Gdx;

public class PopstarGame extends Gdx implements ApplicationListener {
    public static ScreenManager screens;
    public static SoundManager sounds;
    public static Settings settings;
    public static Assets assets;
    
    public static boolean isNotNull(final Object gameObject) {
        return gameObject != null;
    }
    
    public static void handleBack() {
        PopstarGame.screens.requestPause();
    }
    
    @Override
    public void create() {
        PopstarGame.screens = ScreenManager.create();
        // Sounds must exist before settings, because the Settings constructor turns sound on or
        // off through it.
        PopstarGame.sounds = SoundManager.create();
        PopstarGame.settings = Settings.create();
        PopstarGame.assets = Assets.create();
        PopstarGame.assets.load();
        Statistics.init();
    }
    
    @Override
    public void dispose() {
        PopstarGame.screens = null;
        PopstarGame.sounds = null;
        PopstarGame.settings = null;
        PopstarGame.assets = null;
        Statistics.destroy();
        GameScreen.reset();
    }
    
    @Override
    public void pause() {
        PopstarGame.screens.pause();
    }
    
    @Override
    public void render() {
        PopstarGame.screens.render();
    }
    
    @Override
    public void resize(final int width, final int height) {
        PopstarGame.screens.resize(width, height);
    }
    
    @Override
    public void resume() {
        PopstarGame.screens.resume();
    }
}
