/*
 * Runs once the bonus slide has left: calls nextLevel, then removes the slide.
 */
package com.game.ui.screens;

class LevelExitTask implements Runnable {
	final LevelPanel owner;

	LevelExitTask(LevelPanel panel) {
		owner = panel;
	}

	@Override
	public void run() {
		owner.nextLevel();
		owner.bonusSlide.remove();
	}
}
