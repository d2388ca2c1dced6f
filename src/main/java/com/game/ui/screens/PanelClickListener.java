/*
 * Handles clicks for all six GamePanel buttons by matching the event's listener actor against the
 * panel's button fields. Tool buttons act only while the board is idle and need at least five
 * cached coins; otherwise they open the purchase popup. This class checks the amount but does not
 * deduct it.
 */
package com.game.ui.screens;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.mb.popstar.PopstarGame;

class PanelClickListener extends ClickListener {
	final GamePanel owner;

	PanelClickListener(GamePanel panel) {
		owner = panel;
	}

	@Override
	public void clicked(InputEvent event, float x, float y) {
			Actor temp = event.getListenerActor();
			if(temp == owner.bombButton) {
				if (GameScreen.boardPanel.isIdle()){
					// A second press on an armed bomb disarms it and hides the hint, with no coin
					// check.
					if (owner.tool == 1){
						owner.tool = 0;
						owner.removeHint();
					}
					else if (owner.coins >= 5){	
						owner.tool = 1;
						owner.hint.setText("炸掉3×3方块");
						// The hint x differs per message: 115 here, 40 for the longer recolor text
						// and 75 for rotate.
						owner.hint.setX(115);
						GameScreen.levelPanel.removeScoreBanner();
				        owner.addActor(owner.hint);
					}
					else owner.getParent().addActor(GameScreen.purchasePopup);
				}
			}
			else if(temp == owner.recolorButton) {
				if (GameScreen.boardPanel.isIdle()){
					if (owner.tool == 2){
						owner.tool = 0;
						owner.removeHint();
					}
					else if(owner.coins >= 5){
					    owner.tool = 2;
						owner.hint.setText("选择需要变色的方块");
						owner.hint.setX(40);
						GameScreen.levelPanel.removeScoreBanner();
				        owner.addActor(owner.hint);
					}
					else owner.getParent().addActor(GameScreen.purchasePopup);
				}
			}
			else if(temp == owner.rotateButton) {
				if (GameScreen.boardPanel.isIdle()){
					if(owner.coins >= 5){
					    // Rotate acts at once instead of arming, so any armed tool is cleared
					    // before the board rotates.
					    owner.tool = 0;
						owner.hint.setText("旋转花费5颗魔法糖");
						owner.hint.setX(75);
						GameScreen.levelPanel.removeScoreBanner();
				        owner.addActor(owner.hint);
				        GameScreen.boardPanel.rotate();
					}
					else owner.getParent().addActor(GameScreen.purchasePopup);
				}
			}
			
			else if(temp == owner.exitButton) {
				PopstarGame.handleBack();
			}
			else if(temp == owner.shopButton) {
				owner.getParent().addActor(GameScreen.purchasePopup);
			}
			else if(temp == owner.helpButton) {
				owner.getParent().addActor(GameScreen.purchasePopup);
			}
}
}
