package com.game.ui.screens;

/**
 * Leaves the game for the main menu.
 */
class GameFlow {

	static void handleBack() {
		MenuScreen.open();
	}
}
