package com.game.ui.screens;

import com.mb.popstar.BaseScreen;
import com.mb.popstar.PopstarGame;

/**
 * Single shared instance. Panels are static and are rebuilt only when a new instance is created.
 */
public class GameScreen extends BaseScreen {
	
	public static BackgroundActor startPanel;
	public static FireworkActor rankPanel;
	public static Board boardPanel;
	public static GamePanel infoPanel;
	public static LevelPanel effectsPanel;
	public static MainMenuDialog pausePanel;
	public static CountdownDialog rulesPanel;
	public static PurchasePopup purchasePopup;
	
	public static int modeSingle = 0;
	public static int modeTimed = 1;
	
	private static GameScreen instance;
	
	private GameScreen() {
		startPanel = new BackgroundActor();
		rankPanel = new FireworkActor();
		boardPanel = new Board();
		infoPanel = new GamePanel();
		effectsPanel = new LevelPanel();
		// The pause, rules and purchase panels are built here but not attached. onPause toggles
		// the pause panel in and out.
		pausePanel = new MainMenuDialog();
		rulesPanel = new CountdownDialog();
		purchasePopup = new PurchasePopup();
		
		addActor(startPanel);
		addActor(rankPanel);
		addActor(boardPanel);
		addActor(infoPanel);
		addActor(effectsPanel);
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
		// effects panel first.
		instance.applyMode(mode);
	}

	public void applyMode(int mode) {
		effectsPanel.resetAll();
		boardPanel.clear();
		infoPanel.reset();
		
		// Single mode always restarts from level 0. Timed mode restores a saved board if there is
		// one; otherwise it loads the saved level and starts it.
		if (mode == modeSingle) {
			PopstarGame.settings.setLevel(0);
			effectsPanel.previousLevel();
		} else if (mode == modeTimed) {
			if (PopstarGame.settings.getLevel() == 0) {
				effectsPanel.previousLevel();
			} else {
				if (PopstarGame.settings.isStarGridAlive()) {
					boardPanel.restoreState();
					effectsPanel.loadLevel();
				} else {
					effectsPanel.loadLevel();
					effectsPanel.previousLevel();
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
		effectsPanel.saveProgress();
		boardPanel.saveState();
	}
}
