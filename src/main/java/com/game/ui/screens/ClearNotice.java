package com.game.ui.screens;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.Actor;

/**
 * Trails the clear slide with the new level's target.
 */
class ClearNotice extends Actor {
	final LevelPanel owner;

	ClearNotice(LevelPanel panel) {
		owner = panel;
	}

	@Override
	public void draw(Batch batch, float parentAlpha) {
		owner.font.getData().setScale(1.0f);
		owner.font.draw(batch, "目标 " + owner.target, getX() + 150, 380);
	}
}
