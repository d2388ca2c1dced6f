/*
 * Robolectric tests of what follows a pop: passing the target, then the bonus and clear slides
 * leading into the next level; failing a level and its countdown with continue, timeout and close;
 * and the praise banner with queued fireworks for a big pop.
 */
package com.game.ui.screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.mb.popstar.PopstarGame;
import com.popstar.game.core.Statistics;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LevelFlowTest {
	private final GameRun run = new GameRun();

	@After
	public void stop() {
		run.stop();
	}

	@Test
	public void passingTheTargetLeadsThroughTheBonusToTheNextLevel() {
		// The fifteen joined 1s pop for 5 × 15² = 1125, past level 1's 1000. The 2 and 3 left fall
		// side by side with no moves, so the bonus is 2000 − 20 × 2² = 1920.
		run.continueWith(1, 0, "1111111111", "1111123");
		LevelPanel level = GameScreen.levelPanel;
		run.tapCell(0, 0);
		run.tapCell(0, 0);
		assertTrue(run.onStage(LevelBanner.class));
		int left = GameScreen.boardPanel.getChildren().size;
		assertEquals(left, level.blocksLeft);
		assertEquals(2000 - 20 * left * left, level.bonus);
		assertEquals(5 * 15 * 15 + level.bonus, run.score());

		// The board is emptied by 0.5 s, the next level's number and target by 2 s, and a fresh
		// 100-block board by 4.1 s, whose start score is saved as the checkpoint.
		run.seconds(0.5f);
		assertEquals(0, GameScreen.boardPanel.getChildren().size);
		run.seconds(1.5f);
		assertEquals(2, level.levelNumber);
		assertEquals(3000, level.target);
		assertFalse(run.onStage(LevelBanner.class));
		run.seconds(2.1f);
		assertEquals(100, GameScreen.boardPanel.getChildren().size);
		assertTrue(GameScreen.boardPanel.isIdle());
		assertEquals(run.score(), PopstarGame.settings.getLastScore());
	}

	@Test
	public void continuingASavedBoardTakesOffTheLevelClearNotice() {
		run.continueWith(1, 0, "1111111111", "1111123");
		run.tapCell(0, 0);
		run.tapCell(0, 0);
		run.seconds(2);
		assertTrue(run.onStage(ClearNotice.class));
		run.tap(GameScreen.infoPanel.exitButton);
		run.seconds(0.1f);
		run.tap(GameScreen.pausePanel.quitButton);
		// A saved board continued while the clear notice is up must not keep that notice on stage.
		run.continueWith(2, 3000, "12");
		assertFalse(run.onStage(ClearNotice.class));
	}

	/** Level 3 from a checkpoint of 3500 ends below its target of 5000. */
	private void failLevelThree() {
		PopstarGame.settings.setLastScore(3500);
		run.continueWith(3, 3500, "1123452345");
		run.tapCell(0, 0);
		run.tapCell(0, 0);
		run.seconds(2);
	}

	@Test
	public void runningOutOfMovesBelowTheTargetOpensTheCountdown() {
		PopstarGame.settings.setBestScore(100);
		failLevelThree();
		assertTrue(run.shown(GameScreen.countdownPanel));
		// The failed run's score replaces the best of 100, and the saved level drops to 0.
		assertEquals(run.score(), PopstarGame.settings.getBestScore());
		assertEquals(0, PopstarGame.settings.getLevel());
		assertTrue(GameScreen.countdownPanel.secondsLeft >= 9);
	}

	@Test
	public void continueSpendsFiveCandiesAndRestartsTheLevelFromItsCheckpoint() {
		failLevelThree();
		// With 4 coins the continue opens the purchase popup; after it closes, the countdown
		// remains at 0 seconds without resolving.
		PopstarGame.settings.setDiamondAmount(4);
		run.tap(GameScreen.countdownPanel.continueButton);
		assertTrue(run.shown(GameScreen.purchasePopup));
		run.tap(GameScreen.purchasePopup.closeButton);
		run.seconds(1.5f);
		assertTrue(run.shown(GameScreen.countdownPanel));
		assertEquals(0, GameScreen.countdownPanel.secondsLeft);

		PopstarGame.settings.setDiamondAmount(20);
		run.tap(GameScreen.countdownPanel.continueButton);
		assertFalse(run.shown(GameScreen.countdownPanel));
		assertEquals(15, PopstarGame.settings.getDiamondAmount());
		assertEquals(3, GameScreen.levelPanel.levelNumber);
		// A paid continue restarts level 3 at the 3500 checkpoint rather than at 3520.
		assertEquals(PopstarGame.settings.getLastScore(), run.score());
		run.seconds(2.1f);
		assertEquals(100, GameScreen.boardPanel.getChildren().size);
	}

	@Test
	public void countdownRunningOutSpendsByItself() {
		failLevelThree();
		run.seconds(10);
		assertFalse(run.shown(GameScreen.countdownPanel));
		// Default 20 coins less 5, spent when the countdown ends untouched.
		assertEquals(15, PopstarGame.settings.getDiamondAmount());
		assertEquals(3, GameScreen.levelPanel.levelNumber);
	}

	@Test
	public void closingTheCountdownGoesBackToTheMenu() {
		failLevelThree();
		run.tap(GameScreen.countdownPanel.closeButton);
		assertTrue(run.shown(Statistics.present));
	}

	@Test
	public void aPopOfMoreThanFourPraisesAndQueuesFireworks() {
		// Popping five 1s gives 125, short of the target, and the 22 left still form a move, so
		// play goes on.
		run.continueWith(1, 0, "11111", "22");
		run.tapCell(0, 0);
		run.tapCell(0, 0);
		assertTrue(run.onStage(BonusBanner.class));
		int lastClear = GameScreen.levelPanel.lastClear;
		// Five cleared gives (int) (5 × 1.2) = 6 queued fireworks and the lowest praise band.
		assertEquals((int) (lastClear * 1.2f), queuedFireworks());
		// The banner lives 0.6 s plus a 0.4 s fade, so it is gone by 1.2 s.
		run.seconds(1.2f);
		assertFalse(run.onStage(BonusBanner.class));
	}

	private int queuedFireworks() {
		return (Integer) GameRun.field(GameScreen.fireworksPanel, "pendingCount");
	}
}
