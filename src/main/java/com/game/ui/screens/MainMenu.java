/*
 * Builds the start menu group. Five buttons and a pulsing present icon share a single
 * MainMenuListener, which tells them apart by actor identity. The sound button's checked state
 * mirrors the saved sound setting. The present icon is attached only when settings ask for it,
 * although its animation and listener are set up either way. draw paints the children and then a
 * badge on top.
 */
package com.game.ui.screens;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.mb.popstar.PopstarGame;

public class MainMenu extends Group {
	
	/**
	 * Package-visible so MenuTitleActor can draw it.
	 */
	Texture presentTexture;
	private Texture newBadgeTexture;
	private ClickListener menuListener;

	Button playButton;
	Button continueButton;
	Button shopButton;
	Button helpButton;
	Button soundButton;
	private Button infoButton;

	/**
	 * Kept as a field even when not attached, so removeHint and the listener's identity check
	 * still work.
	 */
	Actor hintActor;
	
	public MainMenu() {
		setBounds(0, 0, 480, 800);
		presentTexture = PopstarGame.assets.buttonPresent;
		newBadgeTexture = PopstarGame.assets.bgMenuNew;
		
		buildUi();
	}
	
	private void buildUi() {
		menuListener = new MainMenuListener(this);
		
		TextureRegionDrawable playDrawable = new TextureRegionDrawable(new TextureRegion(PopstarGame.assets.buttonStart));
		playButton = new Button(playDrawable, playDrawable);
		
		TextureRegionDrawable continueDrawable = new TextureRegionDrawable(new TextureRegion(PopstarGame.assets.buttonCtnu));
		continueButton = new Button(continueDrawable, continueDrawable);
		
		TextureRegionDrawable shopDrawable = new TextureRegionDrawable(new TextureRegion(PopstarGame.assets.buttonShop));
		shopButton = new Button(shopDrawable, shopDrawable);
		
		TextureRegionDrawable helpDrawable = new TextureRegionDrawable(new TextureRegion(PopstarGame.assets.buttonHelp));
		helpButton = new Button(helpDrawable, helpDrawable);
		
		TextureRegionDrawable infoDrawable = new TextureRegionDrawable(new TextureRegion(PopstarGame.assets.buttonCdkey));
		infoButton = new Button(infoDrawable, infoDrawable);
		
		TextureRegionDrawable upDrawable = new TextureRegionDrawable(new TextureRegion(PopstarGame.assets.buttonSoundOff));
		TextureRegionDrawable downDrawable = new TextureRegionDrawable(new TextureRegion(PopstarGame.assets.buttonSoundOn));
		// Up and down share the sound-off image, and the third drawable, sound on, is shown while
		// the button is checked.
		soundButton = new Button(upDrawable, upDrawable, downDrawable);
		// The menu listener is attached later and only handles clicks, so this restores the saved
		// look without toggling sound.
		if (PopstarGame.settings.isPlayerEnabled()) {
			soundButton.setChecked(true);
		}
		
		hintActor = new MenuTitleActor(this);
		// Pulses in place. Shrinking to 83x75 at (380.5, 449.5) keeps the centre at (422, 487),
		// the same as the full 104x94 at (370, 440). Each half takes one second, and the cycle
		// repeats forever.
		hintActor.addAction(Actions.forever(Actions.sequence(
				Actions.parallel(Actions.sizeTo(83, 75, 1), Actions.moveTo(380.5f, 449.5f, 1)),
				Actions.parallel(Actions.sizeTo(104, 94, 1), Actions.moveTo(370, 440, 1))
		)));
		
		playButton.setBounds(106, 400, 268, 71);
		continueButton.setBounds(106, 300, 268, 71);
		shopButton.setBounds(106, 200, 268, 71);
		helpButton.setBounds(30, 30, 64, 64);
		soundButton.setBounds(30, 100, 64, 64);
		infoButton.setBounds(380, 30, 77, 67);
		// These starting bounds equal the second step's target, so the loop begins from full size.
		hintActor.setBounds(370, 440, 104, 94);
		
		playButton.addListener(menuListener);
		continueButton.addListener(menuListener);
		shopButton.addListener(menuListener);
		helpButton.addListener(menuListener);
		soundButton.addListener(menuListener);
		infoButton.addListener(menuListener);
		hintActor.addListener(menuListener);
		
		addActor(playButton);
		addActor(continueButton);
		addActor(shopButton);
		addActor(helpButton);
		addActor(soundButton);
		addActor(infoButton);
		if (PopstarGame.settings.shouldFadePresent()) {
			addActor(hintActor);
		}

	}
	
	/**
	 * Detaches the present icon; if it was never attached, remove finds no parent and changes
	 * nothing.
	 */
	public void removeHint() {
		hintActor.remove();
	}
	
	@Override
	public void draw(Batch batch, float parentAlpha) {
		// The badge is drawn after the children, so it lands on top of the right end of the shop
		// button (320..374, 250..275).
		super.draw(batch, parentAlpha);
		batch.draw(newBadgeTexture, 320, 250, 54, 25);
	}
	
}
