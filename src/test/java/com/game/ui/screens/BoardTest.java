/*
 * Robolectric tests that drive the board by real taps on a saved live board: selecting and popping
 * groups, the fall and left-close step and the level end, and the bomb, recolour and rotate tools,
 * each costing 5 coins. Each tool is also tried with too few coins, where the purchase popup opens
 * and the board is untouched.
 */
package com.game.ui.screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.math.MathUtils;
import com.mb.popstar.PopstarGame;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BoardTest {
	/**
	 * Rows go bottom first. The only same-colour neighbours are the top row's "11", so the level
	 * stays in play.
	 */
	private static final String[] ROWS = { "1234", "2345", "3451", "4512", "11" };
	private final GameRun run = new GameRun();

	@After
	public void stop() {
		run.stop();
	}

	private void closePopup() {
		assertTrue(run.shown(GameScreen.purchasePopup));
		run.tap(GameScreen.purchasePopup.closeButton);
	}

	@Test
	public void tapsSelectThenPopAndTheBoardFallsClosesAndEnds() {
		// Rows 1133 / 2050 / 4: the 2 at (0,1) stands alone, while the 1s at (0,0) and (1,0) form
		// a pair.
		run.continueWith(1, 0, "1133", "2050", "4");
		Board board = GameScreen.boardPanel;
		run.tapCell(0, 1);
		assertEquals("a lone block selects nothing", 0, selected(board));
		run.tapCell(0, 0);
		assertEquals(2, selected(board));
		assertEquals(0, run.score());
		run.tapCell(0, 0);
		assertEquals(5 * 2 * 2, run.score());
		// After popping the 1s, column 0 drops to 2,4, the emptied column 1 closes, and the 3s
		// shift left, giving 2330 over 45.
		assertEquals(GameRun.grid("2330", "45"), run.savedGrid());
		assertTrue(board.isIdle());

		run.tapCell(1, 0);
		run.tapCell(1, 0);
		// Popping the last 3s leaves 2, 4 and 5 with no moves, so the level ends; the end bonus is
		// added to the score, so it is taken out here.
		assertEquals(2 * 5 * 2 * 2, run.score() - GameScreen.levelPanel.bonus);
		assertFalse(board.isIdle());
		assertEquals(3, GameScreen.levelPanel.blocksLeft);
		assertTrue(run.onStage(BonusSlide.class));
	}

	private int selected(Board board) {
		int n = 0;
		for (com.badlogic.gdx.scenes.scene2d.Actor block : board.getChildren()) {
			n += ((Block) block).selected ? 1 : 0;
		}
		return n;
	}

	@Test
	public void bombClearsTheNineCellsAroundForFiveCandies() {
		run.continueWith(2, 0, ROWS);
		run.tap(GameScreen.infoPanel.bombButton);
		assertEquals(1, GameScreen.infoPanel.getTool());
		PopstarGame.settings.setDiamondAmount(4);
		run.tapCell(1, 1);
		closePopup();
		assertEquals(GameRun.grid(ROWS), run.savedGrid());

		PopstarGame.settings.setDiamondAmount(20);
		run.tapCell(1, 1);
		assertEquals(15, PopstarGame.settings.getDiamondAmount());
		assertEquals(0, GameScreen.infoPanel.getTool());
		// The bomb at (1,1) clears columns 0 to 2, rows 0 to 2; the 4,1 and 5,1 above fall to the
		// bottom, and column 3 is untouched.
		assertEquals(GameRun.grid("4514", "1105", "0001", "0002"), run.savedGrid());
	}

	@Test
	public void recolourPicksAnotherColourForFiveCandiesAndBackKeepsTheTool() {
		run.continueWith(2, 0, ROWS);
		run.tap(GameScreen.infoPanel.recolorButton);
		ColorPicker picker = GameScreen.boardPanel.colorPicker;
		run.tapCell(0, 0);
		assertTrue(run.shown(picker));
		// The tapped block is colour 1, so no button is offered for it.
		assertEquals(null, picker.findActor("1"));
		run.tap(picker.findActor("back"));
		assertFalse(run.shown(picker));
		assertEquals(2, GameScreen.infoPanel.getTool());

		run.tapCell(0, 0);
		PopstarGame.settings.setDiamondAmount(4);
		run.tap(picker.findActor("5"));
		closePopup();
		assertEquals(GameRun.grid(ROWS), run.savedGrid());

		PopstarGame.settings.setDiamondAmount(20);
		run.tap(picker.findActor("5"));
		assertFalse(run.shown(picker));
		assertEquals(15, PopstarGame.settings.getDiamondAmount());
		assertEquals(0, GameScreen.infoPanel.getTool());
		assertEquals(GameRun.grid("5234", "2345", "3451", "4512", "11"), run.savedGrid());
	}

	@Test
	public void rotateRecoloursEveryBlockForFiveCandies() {
		run.continueWith(2, 0, ROWS);
		MathUtils.random.setSeed(5);
		run.tap(GameScreen.infoPanel.rotateButton);
		assertEquals(15, PopstarGame.settings.getDiamondAmount());
		assertEquals(0, GameScreen.infoPanel.getTool());
		String rotated = run.savedGrid();
		// Rotate only repaints, so the same cells stay filled whatever colours the seeded draw
		// gives.
		assertEquals(GameRun.grid(ROWS).replaceAll("[1-5]", "x"), rotated.replaceAll("[1-5]", "x"));

		PopstarGame.settings.setDiamondAmount(4);
		run.tap(GameScreen.infoPanel.rotateButton);
		closePopup();
		assertEquals(rotated, run.savedGrid());
		assertEquals(4, PopstarGame.settings.getDiamondAmount());
	}
}
