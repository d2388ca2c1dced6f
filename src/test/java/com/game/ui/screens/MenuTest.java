/*
 * Robolectric tests of the main menu: starting and continuing games (new, from a level checkpoint,
 * or from a saved live board), the shop, help, sound toggle and present offer, and the pause panel
 * reached by back or exit. Two tests stop the activity and start a new GameRun to check what
 * persists across a restart.
 */
package com.game.ui.screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.mb.popstar.PopstarGame;
import com.popstar.game.core.Statistics;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MenuTest {
	private GameRun run = new GameRun();

	@After
	public void stop() {
		run.stop();
	}

	private MainMenu menu() {
		return Statistics.present;
	}

	/**
	 * Waits out the 2.5 s of slides before the board holds its 100 blocks and takes touches.
	 */
	private void assertLevelStarted(int level, long target, long score) {
		assertTrue(run.shown(GameScreen.boardPanel));
		run.seconds(2.5f);
		assertEquals(100, GameScreen.boardPanel.getChildren().size);
		assertTrue(GameScreen.boardPanel.isIdle());
		assertEquals(level, GameScreen.levelPanel.levelNumber);
		assertEquals(target, GameScreen.levelPanel.target);
		assertEquals(score, run.score());
	}

	@Test
	public void startPlaysANewGameFromLevelOne() {
		PopstarGame.settings.setLevel(4);
		PopstarGame.settings.setBestScore(4321);
		run.tap(menu().playButton);
		// Play resets the saved level from 4 to 0 but keeps the best score for the level panel.
		assertEquals(0, PopstarGame.settings.getLevel());
		assertLevelStarted(1, 1000, 0);
		assertEquals(4321L, GameRun.field(GameScreen.levelPanel, "bestScore"));
	}

	@Test
	public void continueAtLevelZeroStartsANewGame() {
		// The saved level starts at 0, so continue behaves like play.
		run.tap(menu().continueButton);
		assertLevelStarted(1, 1000, 0);
	}

	@Test
	public void continueWithoutALiveBoardRestartsTheLevelFromItsCheckpoint() {
		// Without a live board, continue deals a fresh level 3 at its 3500 checkpoint against its
		// 5000 target.
		PopstarGame.settings.setLevel(3);
		PopstarGame.settings.setLastScore(3500);
		PopstarGame.settings.setStarGridAlive(false);
		run.tap(menu().continueButton);
		assertLevelStarted(3, 5000, 3500);
	}

	@Test
	public void pausingAGameSavesItAndContinueAfterARestartBringsItBack() {
		run.tap(menu().playButton);
		run.seconds(2.5f);
		run.tapCell(0, 0);
		run.tapCell(0, 0);
		long score = run.score();
		// Pausing the activity writes level, score, the 100-cell grid and the live flag.
		run.controller.pause();
		String grid = PopstarGame.settings.getStarGrid();
		assertEquals(1, PopstarGame.settings.getLevel());
		assertEquals(score, PopstarGame.settings.getScore());
		assertEquals(100, grid.length());
		assertTrue(PopstarGame.settings.isStarGridAlive());
		run.stop();

		// A new GameRun stands in for a restart: only the saved settings carry over, and continue
		// must rebuild the same grid and score.
		run = new GameRun();
		run.tap(menu().continueButton);
		assertEquals(1, GameScreen.levelPanel.levelNumber);
		assertEquals(score, run.score());
		assertEquals(grid, run.savedGrid());
	}

	@Test
	public void shopShowsTheOwnedCandiesAndCloses() {
		run.tap(menu().shopButton);
		assertTrue(run.shown(MenuScreen.shopPanel));
		// A fresh install owns 20 candies.
		assertEquals(20L, GameRun.field(MenuScreen.shopPanel, "ownedCount"));
		run.tap(MenuScreen.shopPanel.findActor("close"));
		assertFalse(run.shown(MenuScreen.shopPanel));
	}

	@Test
	public void helpShowsAndGoesBack() {
		run.tap(menu().helpButton);
		assertTrue(run.shown(MenuScreen.helpPanel));
		run.tap(MenuScreen.helpPanel.backButton);
		assertFalse(run.shown(MenuScreen.helpPanel));
	}

	@Test
	public void soundButtonTurnsSoundOffAndOnAndIsRememberedAfterARestart() {
		// Sound starts on with the background music playing; turning it off clears the music and
		// is saved.
		assertTrue(menu().soundButton.isChecked());
		assertSame(PopstarGame.assets.bgMusic, GameRun.field(PopstarGame.sounds, "currentMusic"));
		run.tap(menu().soundButton);
		assertFalse(PopstarGame.settings.isPlayerEnabled());
		assertFalse((Boolean) GameRun.field(PopstarGame.sounds, "soundEnabled"));
		assertNull(GameRun.field(PopstarGame.sounds, "currentMusic"));
		run.stop();

		run = new GameRun();
		// After the restart the toggle comes up off and no music starts until it is turned back
		// on.
		assertFalse(menu().soundButton.isChecked());
		assertNull(GameRun.field(PopstarGame.sounds, "currentMusic"));
		run.tap(menu().soundButton);
		assertTrue(PopstarGame.settings.isPlayerEnabled());
		assertSame(PopstarGame.assets.bgMusic, GameRun.field(PopstarGame.sounds, "currentMusic"));
	}

	@Test
	public void presentPulsesAndOpensItsOffer() {
		assertTrue(run.shown(menu().hintActor));
		float width = menu().hintActor.getWidth();
		run.seconds(0.5f);
		// The present hint's width changes within 0.5 s, showing that the pulse runs.
		assertNotEquals(width, menu().hintActor.getWidth(), 0.1f);
		run.tap(menu().hintActor);
		assertTrue(run.shown(MenuScreen.offerPopup));
		run.tap(MenuScreen.offerPopup.closeButton);
		assertFalse(run.shown(MenuScreen.offerPopup));
	}

	@Test
	public void backPausesTheGameAndQuitReturnsToTheMenuWhereContinueResumes() {
		run.tap(menu().playButton);
		run.controller.get().onBackPressed();
		run.seconds(3);
		assertTrue(run.shown(GameScreen.pausePanel));
		// Back during the opening slides pauses them, so no blocks have been dealt yet; the centre
		// button resumes, and the board fills 2.5 s later.
		assertEquals("slides stand still while paused", 0, GameScreen.boardPanel.getChildren().size);
		run.tap(GameScreen.pausePanel.centerButton);
		assertFalse(run.shown(GameScreen.pausePanel));
		run.seconds(2.5f);
		assertEquals(100, GameScreen.boardPanel.getChildren().size);

		run.controller.get().onBackPressed();
		run.seconds(0.1f);
		// A second back closes the pause panel opened by the first.
		run.controller.get().onBackPressed();
		run.seconds(0.1f);
		assertFalse(run.shown(GameScreen.pausePanel));

		run.tap(GameScreen.infoPanel.exitButton);
		run.seconds(0.1f);
		assertTrue(run.shown(GameScreen.pausePanel));
		String grid = run.savedGrid();
		// The live flag is cleared by hand, so finding it true after quit shows that quitting
		// saves the board itself.
		PopstarGame.settings.setStarGridAlive(false);
		run.tap(GameScreen.pausePanel.quitButton);
		assertFalse(run.shown(GameScreen.pausePanel));
		assertTrue(run.shown(menu()));
		assertTrue(PopstarGame.settings.isStarGridAlive());
		// Continue then restores exactly the grid saved at pause.
		run.tap(menu().continueButton);
		assertEquals(grid, run.savedGrid());
		assertEquals(100, GameScreen.boardPanel.getChildren().size);
	}
}
