/*
 * Removes the whole help panel from its parent when the clicked listener actor is the panel's back
 * button.
 */
package com.game.ui.screens;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class HelpBackListener extends ClickListener {
	final HelpScreen screen;
	
	HelpBackListener(HelpScreen screen) {
		this.screen = screen;
	}
	
	@Override
	public void clicked(InputEvent event, float x, float y) {
		Actor target = event.getListenerActor();
		if (target == screen.backButton) {
			screen.remove();
		}
	}
}
