package com.game.ui.screens;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.Actor;

/**
 * Above the board: how many blocks the last pop cleared and the points it gave (5n²).
 */
class ScoreBanner extends Actor {
	final LevelPanel owner;

	ScoreBanner(LevelPanel panel) {
		owner = panel;
	}

	@Override
	public void draw(Batch batch, float parentAlpha) {
		owner.font.getData().setScale(0.9f);
		owner.font.draw(batch, owner.lastClear + "连消 " + owner.lastClear * owner.lastClear * 5 + "分", 150, 530);
	}
}
