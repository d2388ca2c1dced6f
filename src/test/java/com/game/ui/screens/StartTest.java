/*
 * Checks a first start. After one second of running, the main menu held in Statistics.present and
 * its five buttons are shown, the diamond balance is 20 and the player setting is on.
 */
package com.game.ui.screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.mb.popstar.MyApplication;
import com.mb.popstar.PopstarGame;
import com.popstar.game.core.Statistics;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the game as Android does and lets it run: the README's start command.
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
	private final GameRun run = new GameRun();

	@After
	public void stop() {
		run.stop();
	}

	@Test
	public void launcherShowsTheMainMenuWithFirstRunSettings() {
		// One second lets the launcher start and several frames run before anything is checked.
		run.seconds(1);
		// Robolectric creates the application class named in the manifest, so this shows the
		// game's own class was used.
		assertTrue(RuntimeEnvironment.getApplication() instanceof MyApplication);
		MainMenu menu = Statistics.present;
		assertTrue(run.shown(menu));
		for (com.badlogic.gdx.scenes.scene2d.Actor button : new com.badlogic.gdx.scenes.scene2d.Actor[] {
				menu.playButton, menu.continueButton, menu.shopButton, menu.helpButton, menu.soundButton }) {
			assertTrue(run.shown(button));
		}
		assertEquals(20, PopstarGame.settings.getDiamondAmount());
		assertTrue(PopstarGame.settings.isPlayerEnabled());
	}
}
