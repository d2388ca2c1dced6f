package com.game.ui.screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.mb.popstar.Launcher;
import com.mb.popstar.PopstarGame;
import com.popstar.game.core.Statistics;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import mm.purchasesdk.Purchase;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PurchaseTest {
	/**
	 * JUnit builds a new instance for each test, so each test starts its own run; the field is not
	 * final because aPaidPresentLeavesTheMenuForGood replaces it.
	 */
	private GameRun run = new GameRun();

	@After
	public void stop() {
		// Purchase.getInstance() is a process-wide singleton, so without this a paid flag set by
		// one test would carry into the next.
		Purchase.getInstance().setPaid(false);
		run.stop();
	}

	/** Taps buy, lets the billing answer arrive and checks the item's paycode was ordered. */
	private void buy(Actor button, int item) {
		run.tap(button);
		run.seconds(0.1f);
		assertEquals(Launcher.payCodes.get(item), Purchase.getInstance().getLastPaycode());
	}

	@Test
	public void unpaidOrdersLeaveTheCandiesAndPrintTheReason() {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		PrintStream stdout = System.out;
		// Autoflush makes each line the game prints during billing reach out at once, so the count
		// below sees all of them.
		System.setOut(new PrintStream(out, true));
		try {
			run.tap(Statistics.present.hintActor);
			buy(MenuScreen.offerPopup.buyButton, 0);
			assertFalse(run.shown(MenuScreen.offerPopup));

			run.tap(Statistics.present.shopButton);
			buy(MenuScreen.shopPanel.findActor("item_2"), 3);
			// Unlike the two popups, the shop panel stays open after a failed order and has to be
			// closed by hand.
			assertTrue(run.shown(MenuScreen.shopPanel));
			run.tap(MenuScreen.shopPanel.findActor("close"));

			run.tap(Statistics.present.playButton);
			run.tap(GameScreen.infoPanel.shopButton);
			buy(GameScreen.purchasePopup.buyButton, 6);
			assertFalse(run.shown(GameScreen.purchasePopup));
		} finally {
			System.setOut(stdout);
		}
		// 20 is the first-run balance checked in StartTest, so none of the three unpaid orders
		// changed it.
		assertEquals(20, PopstarGame.settings.getDiamondAmount());
		String reason = Purchase.getReason(Purchase.getInstance().getLastCode());
		// Pattern.quote makes the reason match as literal text, and limit -1 keeps trailing empty
		// pieces, so pieces minus one counts every match, including one at the very end; for
		// example "a R b R" splits into "a ", " b ", "" and gives 2. Three means one printout per
		// failed order.
		assertEquals(3, out.toString().split(java.util.regex.Pattern.quote(reason), -1).length - 1);
	}

	@Test
	public void aPaidPackAddsItsCandiesShownWhenTheShopOpensAgain() {
		Purchase.getInstance().setPaid(true);
		run.tap(Statistics.present.shopButton);
		buy(MenuScreen.shopPanel.findActor("item_0"), 1);
		// The first pack adds its amount to the first-run 20, e.g. 20 + 50 = 70 if amounts[0] is
		// 50.
		long expected = 20 + GemPackDialog.amounts[0];
		assertEquals(expected, PopstarGame.settings.getDiamondAmount());
		run.tap(MenuScreen.shopPanel.findActor("close"));
		run.tap(Statistics.present.shopButton);
		// After closing and reopening the shop, the panel's ownedCount field must hold the new
		// balance.
		assertEquals(expected, GameRun.field(MenuScreen.shopPanel, "ownedCount"));
	}

	@Test
	public void aPaidPresentLeavesTheMenuForGood() {
		Purchase.getInstance().setPaid(true);
		run.tap(Statistics.present.hintActor);
		buy(MenuScreen.offerPopup.buyButton, 0);
		// The present adds 10 to the first-run 20.
		assertEquals(30, PopstarGame.settings.getDiamondAmount());
		assertFalse(PopstarGame.settings.shouldFadePresent());
		assertFalse(run.shown(Statistics.present.hintActor));
		run.stop();

		// A fresh run checks that the present also stays hidden on the next start, not only in the
		// session where it was bought.
		run = new GameRun();
		assertFalse(run.shown(Statistics.present.hintActor));
	}
}
