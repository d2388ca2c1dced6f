package com.game.ui.screens;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.mb.popstar.PopstarGame;

/**
 * One star in a board cell. color is 1 to 5 for blue, green, purple, red and yellow; a selected
 * block draws its heart texture.
 */
class Block extends Actor {

	int color;
	int col;
	int row;
	boolean selected;

	Block(Board board, int color) {
		this.color = color;
		setSize(Board.CELL, Board.CELL);
		addListener(new ItemTouchListener(board));
	}

	static Texture texture(int color, boolean selected) {
		switch (color) {
		case 1:
			return selected ? PopstarGame.assets.starBlueHeart : PopstarGame.assets.starBlue;
		case 2:
			return selected ? PopstarGame.assets.starGreenHeart : PopstarGame.assets.starGreen;
		case 3:
			return selected ? PopstarGame.assets.starPurpleHeart : PopstarGame.assets.starPurple;
		case 4:
			return selected ? PopstarGame.assets.starRedHeart : PopstarGame.assets.starRed;
		default:
			return selected ? PopstarGame.assets.starYellowHeart : PopstarGame.assets.starYellow;
		}
	}

	@Override
	public void draw(Batch batch, float parentAlpha) {
		batch.draw(texture(color, selected), getX(), getY(), getWidth(), getHeight());
	}
}
