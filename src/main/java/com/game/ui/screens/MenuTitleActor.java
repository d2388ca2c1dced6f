/*
 * Draws the menu's present texture stretched to this actor's current bounds, so the size and move
 * actions animate it.
 */
package com.game.ui.screens;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.Actor;

class MenuTitleActor extends Actor {
	final MainMenu menu;

	MenuTitleActor(MainMenu menu) {
		this.menu = menu;
	}

	@Override
	public void draw(Batch batch, float parentAlpha) {
		batch.draw(menu.presentTexture, getX(), getY(), getWidth(), getHeight());
	}
}
