package com.game.ui.screens;

import com.mb.popstar.BaseScreen;
import com.mb.popstar.PopstarGame;
import com.popstar.game.core.Statistics;

/**
 * Single shared main menu. The shop, help and present panels are built here and added by
 * MainMenuListener.
 */
public class MenuScreen extends BaseScreen {

	public static GemPackDialog shopPanel;
	public static HelpScreen helpPanel;
	public static BuyConfirmDialog offerPopup;

	private static MenuScreen instance;

	private MenuScreen() {
		shopPanel = new GemPackDialog();
		helpPanel = new HelpScreen();
		offerPopup = new BuyConfirmDialog();
		Statistics.present = new MainMenu();

		addActor(new MessageActor());
		addActor(new FireworksActor());
		addActor(Statistics.present);
	}

	/**
	 * The next open builds a fresh instance.
	 */
	public static void reset() {
		instance = null;
	}

	public static void open() {
		if (instance == null) {
			instance = new MenuScreen();
		}
		PopstarGame.screens.setScreen(instance);
	}

	@Override
	public void show() {
		PopstarGame.sounds.playMusic(PopstarGame.assets.bgMusic);
	}
}
