/*
 * Runs when the bonus slide reaches x 0 and tells the board it is shown.
 */
package com.game.ui.screens;

class LevelStartTask implements Runnable {
	final LevelPanel owner;

	LevelStartTask(LevelPanel panel) {
		owner = panel;
	}

	@Override
	public void run() {
		GameScreen.boardPanel.onBonusShown();
	}
}
