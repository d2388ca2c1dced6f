/*
 * Picks a praise texture and sound from the owner's lastClear each time the banner is added to a
 * group, then shows it for 0.6 s, fades it over 0.4 s and removes itself. Removal also comes
 * through setParent, with a null group, and does nothing there.
 */
package com.game.ui.screens;

import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.mb.popstar.PopstarGame;

/**
 * Praise for a large pop, chosen by its size. Each showing plays its sound, fades and removes
 * itself.
 */
class BonusBanner extends Actor {
	final LevelPanel owner;
	private Texture praise;

	BonusBanner(LevelPanel panel) {
		owner = panel;
	}

	@Override
	protected void setParent(Group group) {
		super.setParent(group);
		if (group != null) {
			Sound sound;
			// Three bands of pop size: below 8, 8 to 11, and 12 or more; a pop of 10 takes the
			// second texture and sound.
			if (owner.lastClear < 8) {
				praise = PopstarGame.assets.promptZhan;
				sound = PopstarGame.assets.sfxCombo1;
			} else if (owner.lastClear < 12) {
				praise = PopstarGame.assets.promptNiub;
				sound = PopstarGame.assets.sfxCombo2;
			} else {
				praise = PopstarGame.assets.promptDiaozhatian;
				sound = PopstarGame.assets.sfxCombo3;
			}
			PopstarGame.sounds.playSound(sound);
			// Drops any fade left from an earlier showing and restores full alpha, so a banner
			// added again starts fully visible.
			clearActions();
			getColor().a = 1;
			addAction(Actions.sequence(Actions.delay(0.6f), Actions.fadeOut(0.4f), Actions.removeActor()));
		}
	}

	@Override
	public void draw(Batch batch, float parentAlpha) {
		// The tint is reset to white afterwards so later draws in the same batch are not faded.
		batch.setColor(1, 1, 1, getColor().a * parentAlpha);
		batch.draw(praise, 90, 300, 300, 100);
		batch.setColor(1, 1, 1, 1);
	}
}
