/*
 * Base for game screens: each one owns a scene2d Stage whose viewport stretches a fixed 480 by 800
 * area to fill the window, so layout coordinates stay the same on any device. ScreenManager acts
 * on and draws the stage, and calls onPause after a back press.
 */
package com.mb.popstar;

import com.badlogic.gdx.ScreenAdapter;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.utils.Scaling;
import com.badlogic.gdx.utils.viewport.ScalingViewport;

public class BaseScreen extends ScreenAdapter
{
    private Stage stage;
    
    public BaseScreen() {
        this.stage = new Stage(new ScalingViewport(Scaling.stretch, 480.0f, 800.0f, new OrthographicCamera()));
    }
    
    public void addActor(final Actor actor) {
        this.stage.addActor(actor);
    }
    
    public void onPause() {
    }
    
    public Stage getStage() {
        return this.stage;
    }
    
    @Override
    public void resize(final int width, final int height) {
        // Passing true re-centres the camera on the 480 by 800 area after every size change.
        this.stage.getViewport().update(width, height, true);
    }
}
