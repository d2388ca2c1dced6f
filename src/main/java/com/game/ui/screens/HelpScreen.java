/*
 * Full-screen 480x800 help panel. draw paints a shadow, the dialog frame, a title, two
 * illustration cards, three item icons and the wrapped rule and item texts, then calls super.draw
 * so the back button child appears on top. The constructor caches shared textures and the shared
 * black font from PopstarGame.assets and builds the back button, whose HelpBackListener removes
 * the panel.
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

public class HelpScreen extends Group {

	private Texture background;
	private Texture panel;
	private BitmapFont font;
	private Texture titleBanner;
	private Texture subtitleLabel;
	private ClickListener listener;
	Button backButton;
	private Texture card1;
	private Texture card2;
	
	/**
	 * These texts are drawn at fixed positions in draw with wrapping on, so longer text adds lines
	 * downward toward the next block of content.
	 */
	private String rulesText = "玩法:点击颜色连接在一起的方块消除分数达到目标即可通关。";
	private String scoreHint = "消灭的方块越多得到的分数越高。";
	private Texture icon2;
	private Texture icon1;
	private Texture icon3;
	private String itemsTitle = "道具:";
	private String bombText = "炸弹:消除选中方块的周围9个方块。";
	private String brushText = "刷子:可以随意的改变选中方块的颜色。";
	private String rotateText = "旋转:使用以后所有的方块颜色随机改变。";
	private String manaNote = "（每次消耗5枚魔法糖）";
	private String extraLineOne = "";
	private String extraLineTwo = "";
	
	
	public HelpScreen() {
		setBounds(0, 0, 480, 800);
		background = PopstarGame.assets.dialogShadow;
		panel = PopstarGame.assets.dialogBg;
		font = PopstarGame.assets.blackFont;
		titleBanner = PopstarGame.assets.dialogTitleBg;
		subtitleLabel = PopstarGame.assets.dialogTitleHelp;
		card1 = PopstarGame.assets.dialogHelp1;
		card2 = PopstarGame.assets.dialogHelp2;
		icon1 = PopstarGame.assets.propBomb;
		icon2 = PopstarGame.assets.propPaint;
		icon3 = PopstarGame.assets.propRainbow;
		buildUi();
	}
	
	private void buildUi() {
		listener = new HelpBackListener(this);
		
		TextureRegionDrawable backBtnDrawable = new TextureRegionDrawable(new TextureRegion(PopstarGame.assets.dialogClose));
		backButton = new Button(backBtnDrawable, backBtnDrawable);
		// Covers x 320..368 and y 690..738, over the right side of the title banner (17..463,
		// 630..760).
		backButton.setBounds(320, 690, 48, 48);
		backButton.addListener(listener);
		addActor(backButton);
		
		
	}
	
	@Override
	public void draw(Batch batch, float parentAlpha) {
		batch.draw(background, 0, 0, 480, 800);
		batch.draw(panel, 20, 100, 440, 600);
		batch.draw(titleBanner, 17, 630, 446, 130);
		batch.draw(subtitleLabel, 185, 695, 110, 54);
		batch.draw(card1,160,480,160,100);
		batch.draw(card2,160,345,160,100);
		// Icons are spaced 60 apart starting at y 295. Each item text starts at x 110, just right
		// of the 48-wide icons (50..98), and its mana note sits 20 below it.
		batch.draw(icon1,50,295,48,48);
		batch.draw(icon2,50,235,48,48);
		batch.draw(icon3,50,175,48,48);
		
		// The font is shared through PopstarGame.assets, so its scale is set before each group of
		// texts here and stays at 0.6 after draw returns. Other users of this font must set their
		// own scale.
		font.getData().setScale(0.6f);
		// With wrap on, each text breaks into lines within the given width, starting at x.
		font.draw(batch, rulesText, 50, 630, 380, Align.left, true);
		font.draw(batch, scoreHint, 50, 475, 380, Align.left, true);
		font.draw(batch, itemsTitle, 50, 375, 100, Align.left, true);
		font.getData().setScale(0.5f);
		font.draw(batch, bombText, 110, 340, 360, Align.left, true);
		font.draw(batch, manaNote, 110, 320, 360, Align.left, true);
		font.draw(batch, brushText, 110, 280, 360, Align.left, true);
		font.draw(batch, manaNote, 110, 260, 360, Align.left, true);
		font.draw(batch, rotateText, 110, 220, 360, Align.left, true);
		font.draw(batch, manaNote, 110, 200, 360, Align.left, true);
		font.getData().setScale(0.6f);
		font.draw(batch, extraLineOne, 50, 165, 360, Align.left, true);
		font.draw(batch, extraLineTwo, 50, 140, 360, Align.left, true);
		
		// Children are drawn last so the back button stays above the painted panel.
		super.draw(batch, parentAlpha);
	}
	
}
