/*
 * Full-screen purchase dialog. draw paints a shadow, frame, title banner and label, a prop icon
 * and the price texts, then super.draw renders the close button, buy button and pulsing highlight
 * on top. Both buttons share one PurchasePopupListener, which removes the popup on close and
 * places an order before removing it on buy.
 */
package com.game.ui.screens;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Align;
import com.mb.popstar.PopstarGame;

public class PurchasePopup extends Group {

	private Texture background;
	private Texture frame;
	private Texture buyLabel;
	private Texture coinIcon;
	private Texture titleBanner;
	/**
	 * Package-visible so PopupHighlightActor can draw it.
	 */
	Texture highlight;
	private ClickListener popupListener;
	private BitmapFont font;
	private String priceText = "点击支付30元";
	Button closeButton;
	Button buyButton;
	
	public PurchasePopup() {
		setBounds(0, 0, 480, 800);
		font = PopstarGame.assets.blackFont;
		background = PopstarGame.assets.dialogShadow;
		frame = PopstarGame.assets.dialogBg;
		titleBanner = PopstarGame.assets.dialogTitleBg;
		buyLabel = PopstarGame.assets.dialogTitlePrivilege;
		highlight = PopstarGame.assets.dialogZengsong;
		coinIcon = PopstarGame.assets.propDiamond;
		
		buildUi();
	}
	
	private void buildUi() {
		popupListener = new PurchasePopupListener(this);
		
		TextureRegionDrawable closeBtnDrawable = new TextureRegionDrawable(new TextureRegion(PopstarGame.assets.dialogClose));
		closeButton = new Button(closeBtnDrawable,closeBtnDrawable);
		closeButton.setBounds(330, 570, 48, 48);
		closeButton.addListener(popupListener);
		addActor(closeButton);
		
		TextureRegionDrawable buyBtnDrawable = new TextureRegionDrawable(new TextureRegion(PopstarGame.assets.dialogLingqu));
		buyButton = new Button(buyBtnDrawable, buyBtnDrawable);
		buyButton.setBounds(130, 210, 180, 50);
		buyButton.addListener(popupListener);
		addActor(buyButton);
		
		Actor highlightActor = new PopupHighlightActor(this);
		// Starts at full size, matching the second step's target.
		highlightActor.setBounds(100, 350, 146, 146);
		// The pulse keeps its centre at (173, 423), since 100 + 146/2 equals 123 + 100/2, and y
		// works out the same way. Each step takes one second.
		highlightActor.addAction(Actions.forever(Actions.sequence(
				Actions.parallel(Actions.sizeTo(100, 100, 1), Actions.moveTo(123, 373, 1)),
				Actions.parallel(Actions.sizeTo(146, 146, 1), Actions.moveTo(100, 350, 1))
		)));
		addActor(highlightActor);
	}
	
	@Override
	public void draw (Batch batch,float parentAlpha) {
		batch.draw(background, 0, 0, 480, 800);
		batch.draw(frame, 50, 200, 380, 400);
		batch.draw(titleBanner, 17, 510, 446, 130);
		batch.draw(buyLabel, 153, 575, 174, 54);
		batch.draw(coinIcon, 250, 430, 48, 48);
		
		// The shared black font's scale is set here and left at 1.1 after draw. HelpScreen sets
		// its own scale before drawing, so it is unaffected.
		font.getData().setScale(1);
		font.draw(batch, "买 ", 250, 520);
		font.draw(batch, "300个 ", 300, 480);
		font.getData().setScale(1.1f);
		// The price text wraps within 240 units starting at x 130.
		font.draw(batch, priceText, 130, 335, 240, Align.left, true);
		
		// Children are drawn last, so the buttons and highlight overlap the painted dialog.
		super.draw(batch, parentAlpha);
	}
}
