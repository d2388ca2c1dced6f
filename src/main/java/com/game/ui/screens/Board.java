package com.game.ui.screens;

import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.utils.Array;
import com.mb.popstar.PopstarGame;

/**
 * The 10x10 board under the top panel. cells[column][row] holds the blocks, row 0 at the bottom.
 * state is 0 while a level is in play and the board takes touches.
 */
public class Board extends Group {

	static final int SIZE = 10;
	static final int CELL = 48;

	int state;
	ColorPicker colorPicker;
	private Block[][] cells;

	public Board() {
		setBounds(0, 0, SIZE * CELL, SIZE * CELL);
		colorPicker = new ColorPicker(this);
		cells = new Block[SIZE][SIZE];
		state = 1;
	}

	public boolean isIdle() {
		return state == 0;
	}

	/**
	 * Deals a full board of random colours and records the score the level starts from.
	 */
	public void startLevel() {
		clear();
		for (int c = 0; c < SIZE; c++) {
			for (int r = 0; r < SIZE; r++) {
				place(new Block(this, MathUtils.random(1, 5)), c, r);
			}
		}
		state = 0;
		GameScreen.levelPanel.saveScore();
	}

	void touchBlock(Block block) {
		Array<Block> group = findGroup(block);
		if (group.size < 2) {
			clearSelection();
		} else if (!block.selected) {
			clearSelection();
			for (Block b : group) {
				b.selected = true;
			}
			PopstarGame.sounds.playSound(PopstarGame.assets.sfxSelect);
		} else {
			for (Block b : group) {
				removeBlock(b);
			}
			PopstarGame.sounds.playSound(PopstarGame.assets.sfxPop);
			GameScreen.levelPanel.addScore(group.size);
			GameScreen.levelPanel.checkBonus();
			settle();
		}
	}

	void bombBlock(Block block) {
		if (!GameScreen.infoPanel.spendCoins(5)) {
			return;
		}
		for (int c = block.col - 1; c <= block.col + 1; c++) {
			for (int r = block.row - 1; r <= block.row + 1; r++) {
				if (c >= 0 && c < SIZE && r >= 0 && r < SIZE && cells[c][r] != null) {
					removeBlock(cells[c][r]);
				}
			}
		}
		PopstarGame.sounds.playSound(PopstarGame.assets.sfxPropBomb);
		GameScreen.infoPanel.clearTool();
		GameScreen.infoPanel.removeHint();
		settle();
	}

	public void rotate() {
		if (!GameScreen.infoPanel.spendCoins(5)) {
			return;
		}
		for (Block[] column : cells) {
			for (Block b : column) {
				if (b != null) {
					b.color = MathUtils.random(1, 5);
				}
			}
		}
		PopstarGame.sounds.playSound(PopstarGame.assets.sfxPropRainbow);
		settle();
	}

	/**
	 * Runs once the bonus slide is in: the blocks left go before it slides out.
	 */
	public void onBonusShown() {
		clear();
		GameScreen.levelPanel.slideOut();
	}

	/**
	 * Saves the grid row by row from the bottom, 0 for an empty cell and 1 to 5 for a colour.
	 */
	public void saveState() {
		StringBuilder grid = new StringBuilder();
		for (int r = 0; r < SIZE; r++) {
			for (int c = 0; c < SIZE; c++) {
				grid.append(cells[c][r] == null ? 0 : cells[c][r].color);
			}
		}
		PopstarGame.settings.setStarGrid(grid.toString());
		PopstarGame.settings.setStarGridAlive(state == 0 && hasChildren());
	}

	public void restoreState() {
		String grid = PopstarGame.settings.getStarGrid();
		clear();
		for (int i = 0; i < grid.length(); i++) {
			if (grid.charAt(i) != '0') {
				place(new Block(this, grid.charAt(i) - '0'), i % SIZE, i / SIZE);
			}
		}
		state = 0;
	}

	@Override
	public void clear() {
		super.clear();
		colorPicker.remove();
		cells = new Block[SIZE][SIZE];
		state = 1;
	}

	/**
	 * Blocks fall down their column, empty columns close to the left, then the level ends when
	 * no two joined blocks share a colour.
	 */
	void settle() {
		clearSelection();
		int x = 0;
		for (int c = 0; c < SIZE; c++) {
			int y = 0;
			for (int r = 0; r < SIZE; r++) {
				Block b = cells[c][r];
				cells[c][r] = null;
				if (b != null) {
					place(b, x, y++);
				}
			}
			if (y > 0) {
				x++;
			}
		}
		if (!hasMoves()) {
			state = 1;
			GameScreen.levelPanel.slideIn(getChildren().size);
		}
	}

	private boolean hasMoves() {
		for (int c = 0; c < SIZE; c++) {
			for (int r = 0; r < SIZE; r++) {
				Block b = cells[c][r];
				if (b != null && ((c + 1 < SIZE && sameColor(b, cells[c + 1][r])) || (r + 1 < SIZE && sameColor(b, cells[c][r + 1])))) {
					return true;
				}
			}
		}
		return false;
	}

	private Array<Block> findGroup(Block block) {
		Array<Block> group = new Array<Block>();
		group.add(block);
		for (int i = 0; i < group.size; i++) {
			Block b = group.get(i);
			addIfSame(group, b, b.col - 1, b.row);
			addIfSame(group, b, b.col + 1, b.row);
			addIfSame(group, b, b.col, b.row - 1);
			addIfSame(group, b, b.col, b.row + 1);
		}
		return group;
	}

	private void addIfSame(Array<Block> group, Block b, int c, int r) {
		if (c >= 0 && c < SIZE && r >= 0 && r < SIZE && sameColor(b, cells[c][r]) && !group.contains(cells[c][r], true)) {
			group.add(cells[c][r]);
		}
	}

	private boolean sameColor(Block b, Block other) {
		return other != null && other.color == b.color;
	}

	private void clearSelection() {
		for (Block[] column : cells) {
			for (Block b : column) {
				if (b != null) {
					b.selected = false;
				}
			}
		}
	}

	private void place(Block b, int c, int r) {
		cells[c][r] = b;
		b.col = c;
		b.row = r;
		b.setPosition(c * CELL, r * CELL);
		if (b.getParent() != this) {
			addActor(b);
		}
	}

	private void removeBlock(Block b) {
		cells[b.col][b.row] = null;
		b.remove();
	}
}
