/*
 * Per-block touch handler that acts only on a visible block while the board's state is 0, choosing
 * by the info panel's tool: 0 touches the block, 1 bombs it, and 2 opens the color picker on it.
 * The cast assumes the listener is attached only to Block actors.
 */
package com.game.ui.screens;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;

class ItemTouchListener extends InputListener {
	final Board board;

	ItemTouchListener(Board board) {
		this.board = board;
	}

	@Override
	public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
		if (event.getListenerActor().isVisible() && board.state == 0) {
			if (GameScreen.infoPanel.getTool() == 0) {
				board.touchBlock((Block) event.getListenerActor());
			} else if (GameScreen.infoPanel.getTool() == 1) {
				board.bombBlock((Block) event.getListenerActor());
			} else if (GameScreen.infoPanel.getTool() == 2) {
				board.colorPicker.setTarget((Block) event.getListenerActor());
				board.getParent().addActor(board.colorPicker);
			}
		}
		// Returning false leaves the touch unhandled here, so this listener gets no later touchUp
		// or drag for it.
		return false;
	}
}
