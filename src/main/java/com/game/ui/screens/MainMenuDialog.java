/*
 * Pause dialog drawn over the game, with four buttons that all report to one
 * MainMenuDialogListener. Its main side effect lives in setParent: attaching the dialog pauses the
 * music and the screen manager, and removing it undoes both, so every exit path only needs to call
 * remove. draw paints the shade, panel, header and title at fixed coordinates before Group.draw
 * renders the buttons on top.
 */
package com.game.ui.screens;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.mb.popstar.PopstarGame;

public class MainMenuDialog extends Group
{

	Button closeButton;

	Button quitButton;

	Button rightButton;

	Button centerButton;

	private ClickListener listener;

	private Texture background;

	private Texture panel;

	private Texture header;

	private Texture title;

	public MainMenuDialog()
	{
		setBounds(0.0F, 0.0F, 480F, 800F);
		background = PopstarGame.assets.dialogShadow;
		panel = PopstarGame.assets.dialogBg;
		header = PopstarGame.assets.dialogTitleBg;
		title = PopstarGame.assets.dialogTitlePause;
		buildButtons();
	}

	private void buildButtons()
	{
		// One listener instance serves all four buttons and tells them apart by comparing the
		// event's listener actor with these package-visible fields.
		listener = new MainMenuDialogListener(this);
		TextureRegionDrawable textureregiondrawable = new TextureRegionDrawable(new TextureRegion(PopstarGame.assets.dialogClose));
		closeButton = new Button(textureregiondrawable, textureregiondrawable);
		closeButton.setBounds(320F, 490F, 48F, 48F);
		closeButton.addListener(listener);
		addActor(closeButton);
		TextureRegionDrawable textureregiondrawable1 = new TextureRegionDrawable(new TextureRegion(PopstarGame.assets.dialogPauseBack));
		quitButton = new Button(textureregiondrawable1, textureregiondrawable1);
		quitButton.setBounds(65F, 215F, 164F, 64F);
		quitButton.addListener(listener);
		addActor(quitButton);
		TextureRegionDrawable textureregiondrawable2 = new TextureRegionDrawable(new TextureRegion(PopstarGame.assets.dialogPauseKeepCircle));
		// A large round button at the panel centre; the listener gives it the same effect as the
		// close button.
		centerButton = new Button(textureregiondrawable2, textureregiondrawable2);
		centerButton.setBounds(170F, 300F, 140F, 140F);
		centerButton.addListener(listener);
		addActor(centerButton);
		TextureRegionDrawable textureregiondrawable3 = new TextureRegionDrawable(new TextureRegion(PopstarGame.assets.dialogPauseKeep));
		rightButton = new Button(textureregiondrawable3, textureregiondrawable3);
		rightButton.setBounds(251F, 215F, 164F, 64F);
		rightButton.addListener(listener);
		addActor(rightButton);
	}

	@Override
	public void draw(Batch batch, float parentAlpha)
	{
		batch.draw(background, 0.0F, 0F, 480F, 800F);
		batch.draw(panel, 50.0F, 200F, 380F, 300F);
		batch.draw(header, 17.0F, 430F, 446F, 130F);
		batch.draw(title, 185F, 495F, 110F, 54F);
		// Children are drawn last, so the buttons sit over the panel and header.
		super.draw(batch, parentAlpha);
	}

	@Override
	protected void setParent(Group group)
	{
		super.setParent(group);
		// pause while the dialog is shown, resume once it is removed
		if (group == null)
		{
			PopstarGame.sounds.resumeMusic();
			PopstarGame.screens.setPaused(false);
		} else
		{
			PopstarGame.sounds.pauseMusic();
			PopstarGame.screens.setPaused(true);
		}
	}

}
