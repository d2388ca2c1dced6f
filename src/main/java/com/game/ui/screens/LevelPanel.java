/*
 * Keeps the level's score, target and number, draws them, and runs the overlays shown between
 * levels. Score gains arrive through addScore. slideIn brings the bonus slide to x 0, and slideOut
 * moves it to x -480, where LevelExitTask calls nextLevel. nextLevel either plays the clear
 * animation that ends in LevelClearTask or shows the countdown panel. loadLevel and saveProgress
 * read and write level and score in settings, while saveScore stores the last score that
 * previousLevel restores.
 */
package com.game.ui.screens;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.RunnableAction;
import com.mb.popstar.PopstarGame;

public class LevelPanel extends Actor {
	private long score;
	private long bestScore;
	int levelNumber;
	long target;
	int bonus;

	String label;
	private long displayScore;

	private ScoreBanner scoreBanner;
	BonusSlide bonusSlide;
	ClearSlide clearSlide;
	ClearNotice clearNotice;
	private LevelBanner levelBanner;
	private BonusBanner bonusBanner;
	BitmapFont font;

	int blocksLeft;
	int lastClear;

	public LevelPanel() {
		score = 0;
		bestScore = 0;
		target = 0;
		levelNumber = 0;
		displayScore = 0;
		blocksLeft = 0;
		bonus = 0;
		lastClear = 0;

		scoreBanner = new ScoreBanner(this);
		bonusSlide = new BonusSlide(this);
		clearSlide = new ClearSlide(this);
		clearNotice = new ClearNotice(this);
		levelBanner = new LevelBanner(this);
		bonusBanner = new BonusBanner(this);
		font = PopstarGame.assets.whiteFont;
		
		setBounds(0, 0, 0, 0);
	}

	public void loadLevel() {
		levelNumber = PopstarGame.settings.getLevel();
		score = PopstarGame.settings.getScore();
		displayScore = PopstarGame.settings.getScore();
		// target score grows with the level number
		if (levelNumber==1){
			target = 1000;
		}
		else if (levelNumber<=3) {
			target = 1000+(levelNumber-1)*2000;
		} 
		else if (levelNumber>3 && levelNumber<=6) {
			target = 5000+(levelNumber-3)*3000;
		} 
		else {
			target = 14000+(levelNumber-6)*4000;
		}
		}

	public void addScore(int value) {
		GameScreen.infoPanel.removeHint();
		lastClear = value;
		// The gain is five times the square of value, so clearing 10 gives 500.
		score += (value*value*5);
		// The parent check plays the banner and sound only the first time target is reached, until
		// nextLevel removes the banner. Adding it right after the board draws it above the board.
		if (score >= target && levelBanner.getParent() == null) {
			getParent().addActorAfter(GameScreen.boardPanel, levelBanner);
			PopstarGame.sounds.playSound(PopstarGame.assets.sfxClear);
		}
		getParent().addActor(scoreBanner);
	}

	@Override
    public void act (float delta) {
    	super.act(delta);
    	// Going from 0 toward 200, it steps 40, 80, 120, 160, then takes 40 frames of 1 until 200.
    	// When displayScore is at or past score it snaps to it.
    	if (displayScore+60<score)
    		displayScore+=40;
    	else if (displayScore<score)
    		displayScore+=1;
    	else
    		displayScore=score;
    }

	public void saveScore() {
		PopstarGame.settings.setLastScore(score);
	}
	
	public void slideIn(int extra) {
		blocksLeft = extra;

		// Fewer than 10 left earns 2000 minus 20 per square: 0 gives 2000, 5 gives 1500 and 9
		// gives 380. The bonus is added to score at once.
		if(extra<10) {
			bonus = 2000-extra*extra*20;
			score += bonus;
		}
		else
			bonus = 0;

		RunnableAction bonusTask = Actions.run(new LevelStartTask(this));
		bonusSlide.clearActions();

		bonusSlide.setPosition(480, 0);
		bonusSlide.addAction(Actions.sequence(Actions.moveTo(0, 0, 0.4f), bonusTask));
		getParent().addActor(bonusSlide);
	}

	public void saveProgress() {
		PopstarGame.settings.setScore(score);
		PopstarGame.settings.setLevel(levelNumber);
	}

	public void slideOut() {
		
		RunnableAction outTask = Actions.run(new LevelExitTask(this));
		bonusSlide.clearActions();
		
		// The delay shrinks 0.08 s per block: 0 waits 1.2 s, 10 waits 0.4 s and 14 waits 0.08 s.
		// From 15 on the delay would be zero or less, so the move starts at once.
		if(blocksLeft < 15) {
			bonusSlide.addAction(Actions.sequence(Actions.delay(1.2f-blocksLeft*0.08f),Actions.moveTo(-480, 0, 0.4f), outTask));
		}
		else
			bonusSlide.addAction(Actions.sequence(Actions.moveTo(-480, 0, 0.4f), outTask));
		
		getParent().addActor(bonusSlide);
	}

	@Override
	public void draw(Batch batch, float parentAlpha) {
		// The font is shared with GamePanel and HintActor, so each draw sets its own scale before
		// use.
		font.getData().setScale(0.9f);
		font.draw(batch, "历史最高分: "+ bestScore, 120, 770);
		font.draw(batch, "关卡: "+ levelNumber, 20, 710);
		font.draw(batch, "目标: "+ target, 145, 710);
		font.getData().setScale(1.4f);
		font.draw(batch, displayScore + "", 120, 630);
	}

	public void nextLevel() {
		GameScreen.levelPanel.removeScoreBanner();
		GameScreen.infoPanel.removeHint();

		levelBanner.remove();
		
		// On a pass the level advances, and clearTask runs 2.0 s later (0.4+0.4+0.8+0.4). On a
		// fail the best score is saved, the level resets to 0 and the countdown panel opens.
		if (score >= target) {
			levelNumber++;
			if (levelNumber==1){
				target = 1000;
			}
			else if (levelNumber<=3) {
				target = 1000+(levelNumber-1)*2000;
			} 
			else if (levelNumber>3 && levelNumber<=6) {
				target = 5000+(levelNumber-3)*3000;
			} 
			else {
				target = 14000+(levelNumber-6)*4000;
			}

			RunnableAction clearTask = Actions.run(new LevelClearTask(this));
			RunnableAction effectTask = Actions.run(new SoundEffectTask(this));
			clearSlide.clearActions();
			clearNotice.clearActions();

			clearSlide.setPosition(480, 0);
			// The slide enters, holds and leaves over 2.0 s, the same span as the notice, so both
			// leave together.
			clearSlide.addAction(Actions.sequence(Actions.moveTo(0, 0, 0.4f, Interpolation.pow2In), Actions.delay(1.2f), Actions.moveTo(-480, 0, 0.4f, Interpolation.pow2Out)));
			getParent().addActor(clearSlide);

			clearNotice.setPosition(480, 0);
			clearNotice.addAction(Actions.sequence(Actions.delay(0.4f),
					Actions.moveTo(0, 0, 0.4f, Interpolation.pow2In), effectTask, Actions.delay(0.8f),
					Actions.moveTo(-480, 0, 0.4f, Interpolation.pow2Out), clearTask));
			getParent().addActor(clearNotice);
		} else {
			if (score > PopstarGame.settings.getBestScore())
				PopstarGame.settings.setBestScore(score);
			PopstarGame.settings.setLevel(0);
			getParent().addActor(GameScreen.countdownPanel);
		}
	}

	public void previousLevel() {
		
		// Below level 2 everything is zeroed; nextLevel then passes with 0 >= 0 and moves to level
		// 1 with target 1000.
		if (levelNumber < 2){
			levelNumber = 0;
			score = 0;
			target = 0;
		}
		else {
			// nextLevel's pass branch steps the level forward again: level 5 with a last score of
			// 12000 drops to 4 (target 8000), then returns to 5 (target 11000).
			score = PopstarGame.settings.getLastScore();
			
			levelNumber--;
			if (levelNumber==1){
				target = 1000;
			}
			else if (levelNumber<=3) {
				target = 1000+(levelNumber-1)*2000;
			} 
			else if (levelNumber>3 && levelNumber<=6) {
				target = 5000+(levelNumber-3)*3000;
			} 
			else {
				target = 14000+(levelNumber-6)*4000;
			}
		}
		
		nextLevel();
	}
	
	public void removeScoreBanner(){
		scoreBanner.remove();
	}

	public void resetAll(){
		bestScore = PopstarGame.settings.getBestScore();
		score = 0;
		target = 0;
		levelNumber = 0;
		displayScore = 0;
		
		scoreBanner.clearActions();
		scoreBanner.remove();
		
		bonusSlide.clearActions();
		bonusSlide.remove();
		
		clearSlide.clearActions();
		clearSlide.remove();
		
		clearNotice.clearActions();
		clearNotice.remove();
		
		levelBanner.clearActions();
		levelBanner.remove();
		
		bonusBanner.clearActions();
		bonusBanner.remove();
	}
	
	public void checkBonus(){
		// Clears over 4 show the bonus banner and queue lastClear times 1.2 fireworks, truncated,
		// so 7 gives 8.
		if (lastClear > 4){
			getParent().addActor(bonusBanner);
			GameScreen.fireworksPanel.queueFireworks((int)(lastClear*1.2f));
		}
	}
}
