/*
 * Draws one line of hint text for GamePanel at its own x and a fixed y of 65, using the panel's
 * shared font at scale 1.4. The text starts empty until setText is called.
 */
package com.game.ui.screens;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.Actor;

class HintActor extends Actor
{
	
	private String text;
	final GamePanel owner;

	HintActor(GamePanel panel){
		owner = panel;
        text = "";
    }
	
	public void setText(String text) {
        this.text = text;
    }

    @Override
    public void draw(Batch batch, float parentAlpha)
    {
    	owner.font.getData().setScale(1.4f);
		owner.font.draw(batch, text, getX(), 65);
    }
}
