/*
 * Full-screen actor that paints the menu background, a title frame spanning x 105..375 and y
 * 530..590, and the message string. The message uses the shared white font at scale 0.6, near the
 * top-left corner.
 */
package com.game.ui.screens;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.mb.popstar.PopstarGame;

public class MessageActor extends Actor {

	private Texture background;
	private BitmapFont font;
	private Texture frame;
	private String message = "";
	
	public MessageActor() {
		setBounds(0, 0, 480, 800);
		font = PopstarGame.assets.whiteFont;
		background = PopstarGame.assets.bgMenu;
		frame = PopstarGame.assets.bgMenuTitle;
	}
	
	@Override
	public void draw(Batch batch, float parentAlpha) {
		batch.draw(background, 0, 0, 480, 800);
		batch.draw(frame, 105, 530, 270, 60);
		
		font.getData().setScale(0.6f);
		font.draw(batch, message, 10, 780);
		
	}
}
