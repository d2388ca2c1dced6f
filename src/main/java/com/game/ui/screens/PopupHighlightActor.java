/*
 * Draws the popup's highlight texture at this actor's current bounds, so the popup's size and move
 * actions make it pulse.
 */
package com.game.ui.screens;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.Actor;

class PopupHighlightActor extends Actor {
	final PurchasePopup popup;
	
	PopupHighlightActor(PurchasePopup popup) {
		this.popup = popup;
	}
	
	@Override
	public void draw(Batch batch, float parentAlpha) {
		batch.draw(popup.highlight, getX(), getY(), getWidth(), getHeight());
	}

}
