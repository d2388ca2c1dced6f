/*
 * Runs a looping fireworks show. Every 0.8 seconds of act time it takes one of five coloured
 * particle effects from its pool, places it at a random point in the upper screen area and plays
 * one of three fireworks sounds. Each spawned effect goes into activeEffects, and draw both
 * advances and renders those effects, dropping each one from the list once it reports complete.
 * Effects therefore only animate while the actor is being drawn, since act only spawns them.
 */
package com.game.ui.screens;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.ParticleEffect;
import com.badlogic.gdx.graphics.g2d.ParticleEffectPool;
import com.badlogic.gdx.graphics.g2d.ParticleEffectPool.PooledEffect;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.utils.SnapshotArray;
import com.mb.popstar.PopstarGame;

public class FireworksActor extends Actor {
	
	private ParticleEffect blueEffect;
	private ParticleEffect greenEffect;
	private ParticleEffect purpleEffect;
	private ParticleEffect redEffect;
	private ParticleEffect yellowEffect;

	private ParticleEffectPool blueEffectPool;
	private ParticleEffectPool greenEffectPool;
	private ParticleEffectPool purpleEffectPool;
	private ParticleEffectPool redEffectPool;
	private ParticleEffectPool yellowEffectPool;
	
	/**
	 * Starts at the threshold so the first act call spawns at once. For example, with delta 0.016
	 * the first act reaches 0.816 and fires, and the next firework comes about 50 frames later.
	 */
	private float spawnTimer = 0.8f;
	/**
	 * Ordered array with snapshot iteration, so draw can remove finished effects while looping
	 * over a stable copy.
	 */
	private SnapshotArray<PooledEffect> activeEffects = new SnapshotArray<PooledEffect>(true, 4, PooledEffect.class);
	
	
	public FireworksActor() {
		// Zero width and height mean the default hit test never matches, so this actor takes no
		// touches.
		setBounds(0,0,0,0);
		
		blueEffect = new ParticleEffect();
		greenEffect = new ParticleEffect();
		purpleEffect = new ParticleEffect();
		redEffect = new ParticleEffect();
		yellowEffect = new ParticleEffect();
		blueEffect.load(PopstarGame.files.internal("particle/firework_blue"), PopstarGame.files.internal("particle"));
		greenEffect.load(PopstarGame.files.internal("particle/firework_green"), PopstarGame.files.internal("particle"));
		purpleEffect.load(PopstarGame.files.internal("particle/firework_purple"), PopstarGame.files.internal("particle"));
		redEffect.load(PopstarGame.files.internal("particle/firework_red"), PopstarGame.files.internal("particle"));
		yellowEffect.load(PopstarGame.files.internal("particle/firework_yellow"), PopstarGame.files.internal("particle"));
		
		// Each pool starts with room for one effect and keeps at most five freed effects for
		// reuse.
		blueEffectPool = new ParticleEffectPool(blueEffect,1,5);
		greenEffectPool = new ParticleEffectPool(greenEffect,1,5);
		purpleEffectPool = new ParticleEffectPool(purpleEffect,1,5);
		redEffectPool = new ParticleEffectPool(redEffect,1,5);
		yellowEffectPool = new ParticleEffectPool(yellowEffect,1,5);
	}
	
	private void spawnFirework() {
		PooledEffect firework = pickPooledEffect();
		// Both ranges are inclusive integers: x from 40 to 440 and y from 570 to 760.
		firework.setPosition(MathUtils.random(40,440), MathUtils.random(570,760));
		activeEffects.add(firework);
	}
	
	private PooledEffect pickPooledEffect() {
		PooledEffect effect;
		int random = MathUtils.random(1,5);
		switch (random) {
		case 1:
			effect = blueEffectPool.obtain();
			break;
		case 2:
			effect = greenEffectPool.obtain();
			break;
		case 3:
			effect = purpleEffectPool.obtain();
			break;
		case 4:
			effect = redEffectPool.obtain();
			break;
		case 5:
			effect = yellowEffectPool.obtain();
			break;
		default:
			effect = blueEffectPool.obtain();
			break;
		}
		return effect;
	}
	
	/**
	 * Picks one of the three fireworks sounds with equal chance.
	 */
	private void playRandomSound() {
		int random = MathUtils.random(1,3);
		switch (random) {
		case 1:
			PopstarGame.sounds.playSound(PopstarGame.assets.sfxFireworks01);
			break;
		case 2:
			PopstarGame.sounds.playSound(PopstarGame.assets.sfxFireworks02);
			break;
		case 3:
			PopstarGame.sounds.playSound(PopstarGame.assets.sfxFireworks03);
			break;
		}
		
	}
	
	@Override
	public void act(float delta) {
		super.act(delta);
		spawnTimer += delta;
		if (spawnTimer >= 0.8f) {
			spawnFirework();
			playRandomSound();
			// Resetting to zero rather than subtracting 0.8 drops any overshoot, so each interval
			// is slightly longer than 0.8 seconds.
			spawnTimer = 0f;
		}
	}

	@Override
	public void draw(Batch batch, float parentAlpha) {
		PooledEffect[] items = activeEffects.begin();
		// n is read once, and removals change the live array rather than items, so the loop still
		// visits every effect present at the start of this frame.
		for (int i = 0, n = activeEffects.size; i < n; i++) {
			PooledEffect effect = items[i];
			// Drawing with the frame's delta time is what advances each effect's simulation.
			effect.draw(batch, PopstarGame.graphics.getDeltaTime());
			if (effect.isComplete())
				activeEffects.removeValue(effect, true);
		}
		activeEffects.end();
	}
}
