/*
 * Modal continue prompt that counts down in act and draws the remaining whole seconds. The timer
 * running out in act and the continue button in CountdownListener share one path: spendCoins(5) on
 * GameScreen.infoPanel, then GameScreen.levelPanel.previousLevel(), then removal. setParent
 * restarts the ten-second timer whenever the dialog is attached or detached. The listener stops
 * the clock by writing secondsLeft directly, which is why that field is package-visible.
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

/**
 * Ten-second prompt to continue for a cost of 5, spent through GameScreen.infoPanel.spendCoins.
 */
public class CountdownDialog extends Group 
{

	    private ClickListener listener;
	
	    Button closeButton;

	    Button continueButton;

	    private BitmapFont textFont;
	
	    private BitmapFont labelFont;
	
	    private Texture background;
	
	    private Texture panel;
	
	    private Texture banner;
	
	    /**
	     * Whole seconds shown on screen, and also the run flag for act: 0 means the countdown is
	     * stopped.
	     */
	    int secondsLeft;
	
	    private String titleText;
	
	    private String costText;
	
	    /**
	     * Exact remaining time in seconds; secondsLeft is its truncated value.
	     */
	    private float timeLeft;

	    public CountdownDialog()
	    {
	        timeLeft = 10F;
	        secondsLeft = 10;
	        titleText = "继续通关打爆机！";
	        costText = "挑战一次需要五个魔法糖。";
	        setBounds(0.0F, 0.0F, 480F, 800F);
	        textFont = PopstarGame.assets.blackFont;
	        labelFont = PopstarGame.assets.blueFont;
	        background = PopstarGame.assets.dialogShadow;
	        panel = PopstarGame.assets.dialogBg;
	        banner = PopstarGame.assets.dialogOverTitle;
	        buildButtons();
	    }

	    private void buildButtons()
	    {
	        listener = new CountdownListener(this);
	        TextureRegionDrawable textureregiondrawable = new TextureRegionDrawable(new TextureRegion(PopstarGame.assets.dialogClose));
	        closeButton = new Button(textureregiondrawable, textureregiondrawable);
	        closeButton.setBounds(405F, 470F, 48F, 48F);
	        closeButton.addListener(listener);
	        addActor(closeButton);
	        TextureRegionDrawable textureregiondrawable1 = new TextureRegionDrawable(new TextureRegion(PopstarGame.assets.dialogOverKeep));
	        continueButton = new Button(textureregiondrawable1, textureregiondrawable1);
	        continueButton.setBounds(84F, 145F, 312F, 106F);
	        continueButton.addListener(listener);
	        addActor(continueButton);
	    }

	    @Override
	    public void act(float delta)
	    {
	        super.act(delta);
	        // secondsLeft at 0 halts the countdown. If spendCoins fails at expiry, the dialog stays
	        // open with the timer stopped at 0.
	        if(secondsLeft != 0)
	        {
	            timeLeft -= delta;
	            // The cast truncates, so the display drops from 10 to 9 on the first frame and
	            // reaches 0 once timeLeft falls below 1: after about 9.2 seconds timeLeft is 0.8
	            // and secondsLeft becomes 0, so expiry comes roughly nine seconds after showing,
	            // not ten.
	            secondsLeft = (int)timeLeft;
	            // when the countdown runs out, continue automatically if the cost can be paid
	            if(secondsLeft == 0 && GameScreen.infoPanel.spendCoins(5))
	            {
	                GameScreen.levelPanel.previousLevel();
	                remove();
	            }
	        }
	    }

	    @Override
	    public void draw(Batch batch, float parentAlpha)
	    {
	        batch.draw(background, 0.0F, 0F, 480F, 800F);
	        batch.draw(panel, 50.0F, 120F, 380F, 370F);
	        batch.draw(banner, 103.0F, 380F, 274F, 228F);
	        // Fonts are shared asset objects, so each scale is set just before the text that needs
	        // it.
	        labelFont.getData().setScale(1.4F);
	        labelFont.draw(batch, titleText, 160.0F, 360F, 200F, Align.left, true);
	        // The buttons are drawn between the title and the countdown, so the seconds and the
	        // cost line appear over the continue button's area.
	        super.draw(batch, parentAlpha);
	        labelFont.getData().setScale(1.0F);
	        labelFont.draw(batch, secondsLeft + "\uFFFD\uFFFD", 325.0F, 215F);
	        textFont.getData().setScale(0.5F);
	        textFont.draw(batch, costText, 160.0F, 145F);
	    }

	    @Override
	    protected void setParent(Group group)
	    {
	        super.setParent(group);
	        // Without this reset, a dialog removed at expiry would come back with secondsLeft at 0
	        // and never count down or continue by itself.
	        timeLeft = 10F;
	        secondsLeft = 10;
	    }
}
