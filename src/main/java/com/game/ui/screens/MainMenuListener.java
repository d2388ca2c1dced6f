/*
 * Single click handler for every main-menu button. Play and continue show the game screen in new
 * or continue mode. Shop, help and the present icon add the matching shared MenuScreen panel to
 * the menu's parent, so it draws above the menu. The sound button applies its new state to the
 * sound player and the settings.
 */
package com.game.ui.screens;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.mb.popstar.PopstarGame;

class MainMenuListener extends ClickListener {

	final MainMenu menu;
	
	MainMenuListener(MainMenu menu) {
		this.menu = menu;
	}

	@Override
	public void clicked(InputEvent event, float x, float y) {
		Actor target = event.getListenerActor();
		if (target == menu.playButton) {
			GameScreen.show(GameScreen.modeNew);
		} else if (target == menu.continueButton) {
			GameScreen.show(GameScreen.modeContinue);
		} else if (target == menu.shopButton) {
			menu.getParent().addActor(MenuScreen.shopPanel);
		} else if (target == menu.helpButton) {
			menu.getParent().addActor(MenuScreen.helpPanel);
		} else if (target == menu.soundButton) {
			// Button's own click listener, added in its constructor, toggles checked first, so
			// this reads the state after the click.
			if (menu.soundButton.isChecked()) {
				PopstarGame.sounds.setEnabled(true);
				PopstarGame.sounds.playMusic(PopstarGame.assets.bgMusic);
				PopstarGame.settings.setPlayerEnabled(true);
			} else {
				PopstarGame.sounds.setEnabled(false);
				PopstarGame.sounds.stopMusic();
				PopstarGame.settings.setPlayerEnabled(false);
			}
		} else if (target == menu.hintActor) {
			menu.getParent().addActor(MenuScreen.offerPopup);
		}
	}
}
