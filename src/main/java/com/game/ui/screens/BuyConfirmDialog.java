/*
 * Full-screen purchase prompt built as a scene2d Group. The constructor caches shared textures and
 * fonts from PopstarGame.assets, then builds a close button and a buy button that both report to
 * one BuyConfirmListener. Each frame, draw paints the shade, panel, header, title, icon and text
 * by hand at fixed coordinates, then lets Group.draw render the buttons on top. The listener
 * matches clicks against the closeButton and buyButton fields, so those fields are package-visible
 * and are set in the constructor before any click can arrive.
 */
package com.game.ui.screens;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Align;
import com.mb.popstar.PopstarGame;

public class BuyConfirmDialog extends Group 
{

	    Button closeButton;
	
	    private BitmapFont textFont;
	
	    private BitmapFont digitFont;
	
	    private Texture background;
	
	    private Texture panel;
	
	    private Texture header;
	
	    private Texture title;
	
	    Button buyButton;
	
	    private ClickListener listener;
	
	    private String feeNotice = "点击购买需要信息费0.1元(不含通信费)";
	
	    private Texture coinIcon;

	    public BuyConfirmDialog()
	    {
	        setBounds(0F, 0F, 480F, 800F);
	        textFont = PopstarGame.assets.blueFont;
	        digitFont = PopstarGame.assets.whiteFont;
	        background = PopstarGame.assets.dialogShadow;
	        panel = PopstarGame.assets.dialogBg2;
	        header = PopstarGame.assets.dialogTitleBg;
	        title = PopstarGame.assets.dialogTitlePresent;
	        coinIcon = PopstarGame.assets.propDiamond;
	        buildButtons();
	    }

	    private void buildButtons()
	    {
	        // A single listener instance serves both buttons and tells them apart by identity, not
	        // by name.
	        listener = new BuyConfirmListener(this);
	        TextureRegionDrawable textureregiondrawable = new TextureRegionDrawable(new TextureRegion(PopstarGame.assets.dialogClose));
	        closeButton = new Button(textureregiondrawable, textureregiondrawable);
	        closeButton.setBounds(330F, 570F, 48F, 48F);
	        closeButton.addListener(listener);
	        addActor(closeButton);
	        TextureRegionDrawable textureregiondrawable1 = new TextureRegionDrawable(new TextureRegion(PopstarGame.assets.dialogLingqu));
	        buyButton = new Button(textureregiondrawable1, textureregiondrawable1);
	        buyButton.setBounds(110F, 210F, 260F, 90F);
	        buyButton.addListener(listener);
	        addActor(buyButton);
	    }

	    @Override
	    public void draw(Batch batch, float alpha)
	    {
	        batch.draw(background, 0.0F, 0F, 480F, 800F);
	        batch.draw(panel, 50.0F, 200F, 380F, 400F);
	        batch.draw(header, 17.0F, 510F, 446F, 130F);
	        batch.draw(title, 153.0F, 575F, 174F, 54F);
	        batch.draw(coinIcon, 270.0F, 460F, 48F, 48F);
	        // The fonts are shared asset objects, so each scale is set right before use; the scale
	        // left behind here is what the next user of the font gets unless it sets its own.
	        digitFont.getData().setScale(1.2F);
	        digitFont.draw(batch, "10", 210.0F, 495F);
	        digitFont.draw(batch, "0.1", 220.0F, 422F);
	        textFont.getData().setScale(1.0F);
	        textFont.draw(batch, "只要", 140.0F, 420F);
	        textFont.draw(batch, "元喔！", 280.0F, 420F);
	        textFont.getData().setScale(0.5F);
	        // Only this text wraps: it is laid out in a 280-pixel width starting at x 110, at half
	        // scale.
	        textFont.draw(batch, feeNotice, 110.0F, 325F, 280F, Align.left, true);
	        // Children are drawn last, so the buttons sit over the textures and text painted
	        // above.
	        super.draw(batch, alpha);
	    }
}
