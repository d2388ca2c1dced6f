/*
 * Handles both popup buttons by actor identity. Close removes the popup. Buy calls Launcher's
 * orderItem with 6 and then removes the popup in the same click.
 */
package com.game.ui.screens;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.mb.popstar.Launcher;

class PurchasePopupListener extends ClickListener {
	final PurchasePopup popup;
	
	PurchasePopupListener(PurchasePopup popup) {
		this.popup = popup;
	}

	@Override
	public void clicked(InputEvent event, float x, float y) {
		Actor target = event.getListenerActor();
		if (target == popup.closeButton) {
			popup.remove();
		} else if (target == popup.buyButton) {
			Launcher.getInstance().orderItem(6);
			popup.remove();
		}
	}
}
