/*
 * Full-screen actor that paints the shared PopstarGame background texture over the whole 480 by
 * 800 area, at fixed coordinates rather than its own position.
 */
package com.game.ui.screens;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.mb.popstar.PopstarGame;

public class BackgroundActor extends Actor
{

	    private Texture texture;

	    public BackgroundActor()
	    {
	        setBounds(0.0F, 0.0F, 480F, 800F);
	        texture = PopstarGame.assets.bgPopstar;
	    }

	    @Override
	    public void draw(Batch batch, float f)
	    {
	        batch.draw(texture, 0.0F, 0.0F, 480F, 800F);
	    }
}
