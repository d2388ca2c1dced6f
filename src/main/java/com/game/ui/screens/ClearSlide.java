package com.game.ui.screens;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.Actor;

/**
 * Slides across when a level is passed, showing the new level number.
 */
class ClearSlide extends Actor {
	final LevelPanel owner;

	ClearSlide(LevelPanel panel) {
		owner = panel;
	}

	@Override
	public void draw(Batch batch, float parentAlpha) {
		owner.font.getData().setScale(1.4f);
		owner.font.draw(batch, "关卡 " + owner.levelNumber, getX() + 160, 440);
	}
}
