package com.game.ui.screens;

import com.mb.popstar.BaseScreen;
import com.mb.popstar.PopstarGame;

/**
 * Single shared instance. Panels are static and are rebuilt only when a new instance is created.
 */
public class GameScreen extends BaseScreen {
	
	public static BackgroundActor backgroundPanel;
	public static FireworkActor fireworksPanel;
	public static Board boardPanel;
	public static GamePanel infoPanel;
	public static LevelPanel levelPanel;
	public static MainMenuDialog pausePanel;
	public static CountdownDialog countdownPanel;
	public static PurchasePopup purchasePopup;
	
	public static int modeNew = 0;
	public static int modeContinue = 1;
	
	private static GameScreen instance;
	
	private GameScreen() {
		backgroundPanel = new BackgroundActor();
		fireworksPanel = new FireworkActor();
		boardPanel = new Board();
		infoPanel = new GamePanel();
		levelPanel = new LevelPanel();
		// The pause, countdown and purchase panels are built here but not attached. onPause toggles
		// the pause panel in and out.
		pausePanel = new MainMenuDialog();
		countdownPanel = new CountdownDialog();
		purchasePopup = new PurchasePopup();
		
		addActor(backgroundPanel);
		addActor(fireworksPanel);
		addActor(boardPanel);
		addActor(infoPanel);
		addActor(levelPanel);
	}
	
	/**
	 * The next show builds a fresh instance. Until then, the static panels still hold the old
	 * objects.
	 */
	public static void reset() {
		instance = null;
	}
	
	public static void show(int mode) {
		if (instance == null) {
			instance = new GameScreen();
		}
		PopstarGame.screens.setScreen(instance);
		// The mode is applied on every show, including reuse, so each visit clears the board and
		// level panel first.
		instance.applyMode(mode);
	}

	public void applyMode(int mode) {
		levelPanel.resetAll();
		boardPanel.clear();
		infoPanel.reset();
		
		// A new game always restarts from level 0. Continue restores a saved board if there is
		// one; otherwise it loads the saved level and starts it.
		if (mode == modeNew) {
			PopstarGame.settings.setLevel(0);
			levelPanel.previousLevel();
		} else if (mode == modeContinue) {
			if (PopstarGame.settings.getLevel() == 0) {
				levelPanel.previousLevel();
			} else {
				if (PopstarGame.settings.isStarGridAlive()) {
					boardPanel.restoreState();
					levelPanel.loadLevel();
				} else {
					levelPanel.loadLevel();
					levelPanel.previousLevel();
				}
			}
		}
	}

	@Override
	public void onPause() {
		if (pausePanel.getParent() == null) {
			addActor(pausePanel);
		} else {
			pausePanel.remove();
		}
	}
	
	@Override
	public void pause() {
		// Level state is saved before board state.
		levelPanel.saveProgress();
		boardPanel.saveState();
	}
}
