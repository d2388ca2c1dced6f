package com.game.ui.screens;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.mb.popstar.PopstarGame;

/**
 * Shown once the score passes the level's target.
 */
class LevelBanner extends Actor {
	LevelBanner(LevelPanel panel) {
	}

	@Override
	public void draw(Batch batch, float parentAlpha) {
		batch.draw(PopstarGame.assets.promptLevelClear, 90, 500, 300, 100);
	}
}
