/*
 * Holds the single active BaseScreen and forwards the game loop to it. render clears the frame to
 * black, advances the stage unless paused, draws it, and then calls the screen's own render. A
 * back press only sets pauseRequested; render handles it after drawing the frame by calling the
 * screen's onPause once. setScreen hides the old screen, shows and sizes the new one, and points
 * input at its stage.
 */
package com.mb.popstar;

import com.badlogic.gdx.graphics.GL20;

public class ScreenManager
{
    private BaseScreen currentScreen;
    private boolean paused;
    private boolean pauseRequested;
    
    private ScreenManager() {
    }
    
    public static ScreenManager create() {
        return new ScreenManager();
    }
    
    public void requestPause() {
        this.pauseRequested = true;
    }
    
    public void endGame() {
        this.pause();
    }
    
    public void pause() {
        if (PopstarGame.isNotNull(this.currentScreen)) {
            this.currentScreen.pause();
        }
    }
    
    public void render() {
        PopstarGame.gl.glClearColor(0.0f, 0.0f, 0.0f, 0.0f);
        PopstarGame.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
        if (PopstarGame.isNotNull(this.currentScreen)) {
            // paused freezes the actors, but the stage is still drawn, so the last frame stays on
            // screen.
            if (!this.paused) {
                this.currentScreen.getStage().act(PopstarGame.graphics.getDeltaTime());
            }
            this.currentScreen.getStage().draw();
            this.currentScreen.render(PopstarGame.graphics.getDeltaTime());
        }
        // Handling the request here runs onPause on the render thread after the frame, whichever
        // thread called requestPause.
        if (this.pauseRequested) {
            this.currentScreen.onPause();
            this.pauseRequested = false;
        }
    }
    
    public void resize(final int width, final int height) {
        if (PopstarGame.isNotNull(this.currentScreen)) {
            this.currentScreen.resize(width, height);
        }
    }
    
    public void resume() {
        if (PopstarGame.isNotNull(this.currentScreen)) {
            this.currentScreen.resume();
        }
    }
    
    public void setPaused(final boolean paused) {
        this.paused = paused;
    }
    
    public void setScreen(final BaseScreen newScreen) {
        if (PopstarGame.isNotNull(this.currentScreen)) {
            this.currentScreen.hide();
            // Input is detached from the old stage first, so no events reach a hidden screen.
            PopstarGame.input.setInputProcessor(null);
        }
        this.currentScreen = newScreen;
        if (PopstarGame.isNotNull(this.currentScreen)) {
            // A new screen always starts unpaused.
            this.paused = false;
            this.currentScreen.show();
            // The new screen is sized to the current window right away, since no resize event
            // arrives just because the screen changed.
            this.currentScreen.resize(PopstarGame.graphics.getWidth(), PopstarGame.graphics.getHeight());
            PopstarGame.input.setInputProcessor(this.currentScreen.getStage());
        }
    }
}
