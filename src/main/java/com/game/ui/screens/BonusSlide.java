package com.game.ui.screens;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.Actor;

/**
 * Slides across the middle of the screen at the end of a level with the bonus and the blocks left.
 */
class BonusSlide extends Actor {
	final LevelPanel owner;

	BonusSlide(LevelPanel panel) {
		owner = panel;
	}

	@Override
	public void draw(Batch batch, float parentAlpha) {
		owner.font.getData().setScale(1.4f);
		owner.font.draw(batch, "奖励 " + owner.bonus, getX() + 140, 440);
		owner.font.getData().setScale(0.9f);
		owner.font.draw(batch, "剩余 " + owner.blocksLeft + " 个", getX() + 170, 380);
	}
}
