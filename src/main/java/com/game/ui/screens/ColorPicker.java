/*
 * A strip of recolour buttons for one block. setTarget rebuilds the buttons above that block, and
 * one shared click listener either closes the strip or, once 5 coins are spent, repaints the
 * target and lets the board settle.
 */
package com.game.ui.screens;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.mb.popstar.PopstarGame;

/**
 * Shown above the block to recolour: the four other colours and a back button. A colour costs 5;
 * back closes the picker and keeps the tool armed.
 */
class ColorPicker extends Group {

	final Board board;
	private Block target;

	/**
	 * Shared by every button; buttons are told apart by name, "back" or a colour digit. When
	 * spendCoins refuses, nothing changes and the picker stays open, so the same colour can be
	 * tapped again.
	 */
	private final ClickListener listener = new ClickListener() {
		@Override
		public void clicked(InputEvent event, float x, float y) {
			String name = event.getListenerActor().getName();
			if (name.equals("back")) {
				remove();
			} else if (GameScreen.infoPanel.spendCoins(5)) {
				// Colour buttons are named String.valueOf(color), so the name parses straight back
				// to 1 to 5.
				target.color = Integer.parseInt(name);
				PopstarGame.sounds.playSound(PopstarGame.assets.sfxPropPaint);
				remove();
				GameScreen.infoPanel.clearTool();
				GameScreen.infoPanel.removeHint();
				// Settling after the repaint can join or split groups, and it ends the level if no
				// two joined blocks share a colour.
				board.settle();
			}
		}
	};

	ColorPicker(Board board) {
		this.board = board;
	}

	void setTarget(Block block) {
		target = block;
		// Buttons from the previous target are dropped so they don't pile up.
		clearChildren();
		// The strip sits above the block, kept inside the 480-wide stage.
		setBounds(Math.min(Math.max(block.getX() - 104, 0), 224), block.getY() + 60, 256, 64);
		int i = 0;
		for (int color = 1; color <= 5; color++) {
			if (color != block.color) {
				// The four remaining colours land at x 8, 56, 104 and 152, leaving 200 for back.
				addButton(Block.texture(color, false), String.valueOf(color), 8 + i++ * 48);
			}
		}
		addButton(PopstarGame.assets.propPaintBack, "back", 200);
	}

	private void addButton(Texture texture, String name, float x) {
		TextureRegionDrawable drawable = new TextureRegionDrawable(new TextureRegion(texture));
		Button button = new Button(drawable, drawable);
		button.setName(name);
		button.setBounds(x, 8, 48, 48);
		button.addListener(listener);
		addActor(button);
	}

	@Override
	public void draw(Batch batch, float parentAlpha) {
		batch.draw(PopstarGame.assets.propPaintBg, getX(), getY(), getWidth(), getHeight());
		// The arrow sits on the block's top edge, 48 up, and spans x 12 to 36 of the 48-wide cell.
		batch.draw(PopstarGame.assets.propPaintArrow, target.getX() + 12, target.getY() + 48, 24, 12);
		// Children draw after the background so the buttons sit on top of it.
		super.draw(batch, parentAlpha);
	}
}
