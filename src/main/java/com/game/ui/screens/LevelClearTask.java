/*
 * Ends the level-clear animation: the board starts its level, then both clear overlays are
 * removed.
 */
package com.game.ui.screens;

class LevelClearTask implements Runnable {
	final LevelPanel owner;

	LevelClearTask(LevelPanel panel) {
		owner = panel;
	}

	@Override
	public void run() {
		GameScreen.boardPanel.startLevel();
		owner.clearSlide.remove();
		owner.clearNotice.remove();
	}
}
