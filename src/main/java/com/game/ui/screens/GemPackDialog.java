/*
 * Full-screen shop dialog listing five gem packs. Each row pairs amounts[i] with prices[i] and a
 * buy button named item_i, which GemPackListener maps to an order. The constructor caches shared
 * assets and builds the named buttons; draw paints the shade, panel, row backgrounds and icons,
 * then the buttons, then the text on top. The owned count at the bottom is read from
 * PopstarGame.settings when the dialog is built and again each time it is attached to a parent.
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
import com.mb.popstar.PopstarGame;

public class GemPackDialog extends Group 
{

	    private ClickListener listener;
	
	    private Button closeButton;
	
	    /**
	     * Snapshot of the stored gem amount; it only changes on construction and on attach, not
	     * while the dialog stays open.
	     */
	    private long ownedCount;
	
	    private BitmapFont countFont;
	
	    private BitmapFont priceFont;
	
	    private Texture background;
	
	    private Texture panel;
	
	    private Texture header;

	    private Texture title;
	
	    private Texture coinIcon;
	
	    private String statusText;
	
	    private Texture itemIcon;
	    
	    private Texture rowBackground;
	
	    /**
	     * Pack sizes by row, index 0 at the top, read together with prices at the same index.
	     */
	    public static int amounts[] =
	    {
	        15, 30, 50, 100, 200
	    };
	
	    /**
	     * Both arrays need at least five entries, because every loop here runs over indices 0 to
	     * 4.
	     */
	    private int prices[] =
	    {
	        3, 6, 10, 15, 20
	    };

	    public GemPackDialog()
	    {
	        statusText = "";
	        ownedCount = 0L;
	        setBounds(0.0F, 0.0F, 480F, 800F);
	        ownedCount = PopstarGame.settings.getDiamondAmount();
	        countFont = PopstarGame.assets.blackFont;
	        priceFont = PopstarGame.assets.blueFont;
	        background = PopstarGame.assets.dialogShadow;
	        panel = PopstarGame.assets.dialogBg;
	        header = PopstarGame.assets.dialogTitleBg;
	        title = PopstarGame.assets.dialogTitleShop;
	        coinIcon = PopstarGame.assets.propDiamond;
	        itemIcon = PopstarGame.assets.dialogShopItem;
	        rowBackground = PopstarGame.assets.dialogTextBg;
	        buildButtons();
	    }

	    private void buildButtons()
	    {
	        listener = new GemPackListener(this);
	        TextureRegionDrawable textureRegionDrawable = new TextureRegionDrawable(new TextureRegion(PopstarGame.assets.dialogClose));
	        closeButton = new Button(textureRegionDrawable, textureRegionDrawable);
	        closeButton.setBounds(320.0F, 690.0F, 48.0F, 48.0F);
	        // The listener dispatches on these names, so they must match GemPackListener's strings
	        // exactly.
	        closeButton.setName("close");
	        closeButton.addListener(listener);
	        addActor(closeButton);
	        TextureRegionDrawable drawable = new TextureRegionDrawable(new TextureRegion(PopstarGame.assets.dialogShopMoney));
	        for(int i = 0; i < 5; i++)
	        {
	        	Button button = new Button(drawable, drawable);
	        	button.setName("item_" + i);
	            // Button i sits at y = 550 - 90i, so item_0 is the top row at 550 and item_4 the
	            // bottom at 190; item_2 lands at 370.
	            button.setBounds(305F, 550 - i * 90, 144F, 72F);
	            button.addListener(listener);
	            addActor(button);
	        }
	    }

	    @Override
	    public void draw(Batch batch, float parentAlpha)
	    {
	        batch.draw(background, 0.0F, 0.0F, 480F, 800F);
	        batch.draw(panel, 20F, 100F, 440F, 600F);
	        batch.draw(header, 17.0F, 630F, 446F, 130F);
	        batch.draw(title, 185F, 695F, 110F, 54F);
	        for(int i = 0; i < 5; i++)
	        {
	            // Rows are drawn bottom-up at 190 + 90i, covering the same five slots as the
	            // buttons in reverse index order; every row looks alike, so only the text and
	            // buttons carry the order.
	            batch.draw(rowBackground, 30F, 190 + i * 90, 420F, 76F);
	            batch.draw(coinIcon, 50F, 200 + i * 90, 48F, 48F);
	            batch.draw(itemIcon, 180F, 195 + i * 90, 60F, 60F);
	        }

	        // The buttons are drawn before the labels, so the price text shows on top of each buy
	        // button.
	        super.draw(batch, parentAlpha);
	        countFont.getData().setScale(0.9F);
	        priceFont.getData().setScale(0.9F);
	        for(int j = 0; j < 5; j++)
	        {
	            // Baselines at 600 - 90j put entry j in the same row as button item_j: for j = 2
	            // the baseline is 420, inside the row spanning 370 to 446.
	            countFont.draw(batch, amounts[j] + "\u4E2A", 105F, 600 - j * 90);
	            priceFont.draw(batch, "\uFFE5" + prices[j] + "\u5143", 325F, 600 - j * 90);
	        }

	        // The shared font keeps this smaller scale after draw returns.
	        priceFont.getData().setScale(0.7F);
	        priceFont.draw(batch, "持有:", 150F, 170F);
	        batch.draw(coinIcon, 216F, 140F, 48F, 40F);
	        priceFont.draw(batch, ownedCount + "\u4E2A", 300F, 170F);
	        priceFont.draw(batch, statusText, 120F, 135F);
	    }

	    @Override
	    protected void setParent(Group group)
	    {
	        super.setParent(group);
	        // refresh the owned count each time the dialog is shown
	        if(group != null)
	            ownedCount = PopstarGame.settings.getDiamondAmount();
	    }

}
