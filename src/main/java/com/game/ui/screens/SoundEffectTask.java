/*
 * Plays the next-game sound at 0.8 s, as the clear notice finishes sliding in.
 */
package com.game.ui.screens;

import com.mb.popstar.PopstarGame;

class SoundEffectTask implements Runnable {
	final LevelPanel owner;

	SoundEffectTask(LevelPanel panel) {
		owner = panel;
	}

	@Override
	public void run() {
		PopstarGame.sounds.playSound(PopstarGame.assets.sfxNextgame);
	}
}
