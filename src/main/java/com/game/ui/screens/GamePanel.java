/*
 * Shows the coin count and six buttons along the top and holds the armed tool, which board code
 * reads through getTool and resets through clearTool. One PanelClickListener serves every button
 * and changes tool, the hint and popups through package-private fields. coins caches the settings
 * diamond amount: the constructor, spendCoins and reset reload it, and only spendCoins writes a
 * deduction back.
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

/**
 * Top panel holding the coin bar and six buttons. tool records the armed tool: 0 for none, 1
 * after the bomb button, 2 after recolor.
 */
public class GamePanel extends Group {
	
	private ClickListener listener;
	BitmapFont font;
	HintActor hint;
	/**
	 * Cached copy of the settings diamond amount, read by the listener's five-coin checks and by
	 * draw.
	 */
	long coins;
	private String coinsText;
	
	private Texture icon;
	
	Button bombButton;
	Button recolorButton;
	Button rotateButton;
	Button exitButton;
	Button shopButton;
	Button helpButton;
	int tool;

	public GamePanel(){
		// The group spans y 480 to 800 in its parent, and children below use local coordinates
		// offset by this 480.
		setBounds(0, 480, 480, 320);
		coins = 0;
		hint = new HintActor(this);
		coins = PopstarGame.settings.getDiamondAmount();
		
		font = PopstarGame.assets.whiteFont;
		icon = PopstarGame.assets.propDiamondBg;
		
		initButtons();
	}
	
	private void initButtons(){
		listener = new PanelClickListener(this);
		
		// Each button uses the same drawable for up and down, so pressing does not change its
		// look.
		TextureRegionDrawable drawable = new TextureRegionDrawable(new TextureRegion(PopstarGame.assets.propBomb));
		bombButton = new Button(drawable,drawable);
		bombButton.addListener(listener);
		bombButton.setBounds(291, 110, 48, 48);
		addActor(bombButton);
		
		drawable = new TextureRegionDrawable(new TextureRegion(PopstarGame.assets.propPaint));
		recolorButton = new Button(drawable,drawable);
		recolorButton.addListener(listener);
		recolorButton.setBounds(354, 110, 48, 48);
		addActor(recolorButton);
		
		drawable = new TextureRegionDrawable(new TextureRegion(PopstarGame.assets.propRainbow));
		rotateButton = new Button(drawable,drawable);
		rotateButton.addListener(listener);
		rotateButton.setBounds(417, 110, 48, 48);
		addActor(rotateButton);
		
		drawable = new TextureRegionDrawable(new TextureRegion(PopstarGame.assets.propPause));
		exitButton = new Button(drawable,drawable);
		exitButton.addListener(listener);
		exitButton.setBounds(32, 110, 48, 48);
		addActor(exitButton);
		
		drawable = new TextureRegionDrawable(new TextureRegion(PopstarGame.assets.propAdd));
		shopButton = new Button(drawable,drawable);
		shopButton.addListener(listener);
		shopButton.setBounds(310, 195, 48, 48);
		addActor(shopButton);
		
		drawable = new TextureRegionDrawable(new TextureRegion(PopstarGame.assets.buttonPresent));
		helpButton = new Button(drawable,drawable);
		helpButton.addListener(listener);
		helpButton.setBounds(430, 195, 48, 48);
		addActor(helpButton);
	}
	
	public int getTool(){
		return tool;
	}
	
	public boolean spendCoins(int price){
		// Re-reads the stored amount so the check uses the saved value, not the cache. With 12
		// coins and price 5 it stores 7 and returns true; otherwise it opens the purchase popup
		// and changes nothing.
		coins = PopstarGame.settings.getDiamondAmount();
		if(coins >= price){
			coins -= price;
			PopstarGame.settings.setDiamondAmount(coins);
			return true;
		}else{
			getParent().addActor(GameScreen.purchasePopup);
			return false;
		}
	}

	public void clearTool(){
		tool = 0;
	}
	
	public void removeHint(){
		hint.remove();
	}
	
	public void reset(){
		coins = PopstarGame.settings.getDiamondAmount();
		tool = 0;
		removeHint();
	}
	
	@Override
	public void draw(Batch batch, float parentAlpha)
    {
		// Drawn before super.draw, so in parent coordinates: y 675 lines up with the shop and help
		// buttons at local y 195 (480+195).
		batch.draw(icon, 315, 675, 155, 48);
		super.draw(batch, parentAlpha);
		font.getData().setScale(0.9f);
		// coin count is right-aligned by shifting left per digit
		coinsText = coins + "";
		// Three digits put the text at x 370 and one digit at x 390, inside the icon drawn above.
		font.draw(batch, coins +"", 400-coinsText.length()*10, 710);
    }
	
}
