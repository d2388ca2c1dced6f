/*
 * Plays a queue of firework particle bursts. queueFireworks adds to a pending count, act launches
 * at most one queued burst per 0.6-second step with a random colour, position and sound, and draw
 * both advances and renders the live effects. One prototype effect per colour is loaded from the
 * internal particle folder and wrapped in its own ParticleEffectPool, so each launch obtains an
 * effect from a pool instead of loading files again. Effects are drawn at their own stage
 * coordinates, so the actor's position does not move them.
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

public class FireworkActor extends Actor
{

	    /**
	     * Effects currently playing, in launch order; a SnapshotArray lets draw remove finished
	     * ones while it iterates.
	     */
	    private SnapshotArray<PooledEffect> effects;
	
	    private ParticleEffectPool bluePool;
	
	    private ParticleEffectPool greenPool;
	
	    private ParticleEffectPool purplePool;
	
	    private ParticleEffectPool redPool;
	
	    private ParticleEffectPool yellowPool;
	
	    private ParticleEffect blueEffect;

	    private ParticleEffect greenEffect;

	    private ParticleEffect purpleEffect;

	    private ParticleEffect redEffect;

	    private ParticleEffect yellowEffect;

	    /**
	     * Bursts still waiting to launch; it grows with each queueFireworks call and falls by one
	     * per launch.
	     */
	    private int pendingCount;

	    /**
	     * Seconds since the last launch; starting at 0.6 lets the first queued burst go on the
	     * first act call.
	     */
	    private float timer;

	    public FireworkActor()
	    {
	        timer = 0.6F;
	        pendingCount = 0;
	        effects = new SnapshotArray<PooledEffect>(true, 4, PooledEffect.class);
	        // Zero size means the actor is never hit by touches; drawing does not use its bounds.
	        setBounds(0.0F, 0.0F, 0.0F, 0.0F);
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
	        // Each pool starts with capacity 1 and keeps at most 5 freed effects for reuse.
	        bluePool = new ParticleEffectPool(blueEffect, 1, 5);
	        greenPool = new ParticleEffectPool(greenEffect, 1, 5);
	        purplePool = new ParticleEffectPool(purpleEffect, 1, 5);
	        redPool = new ParticleEffectPool(redEffect, 1, 5);
	        yellowPool = new ParticleEffectPool(yellowEffect, 1, 5);
	    }

	    // starts a firework of random colour at a random spot near the top of the screen
	    private void spawnFirework()
	    {
	        PooledEffect pooledeffect;
	        // MathUtils.random(int, int) includes both ends, so each of the five colours is
	        // equally likely.
	        switch(MathUtils.random(1, 5))
	        {
	        case 1:
	            pooledeffect = bluePool.obtain();
	            break;

	        case 2:
	            pooledeffect = greenPool.obtain();
	            break;

	        case 3:
	            pooledeffect = purplePool.obtain();
	            break;

	        case 4:
	            pooledeffect = redPool.obtain();
	            break;

	        case 5:
	            pooledeffect = yellowPool.obtain();
	            break;

	        default:
	            pooledeffect = bluePool.obtain();
	            break;
	        }
	        // Both ranges are inclusive: x from 40 to 440 and y from 570 to 760, the upper part of
	        // the 480 by 800 screen.
	        pooledeffect.setPosition(MathUtils.random(40, 440), MathUtils.random(570, 760));
	        effects.add(pooledeffect);
	    }

	    private void playFireworkSound()
	    {
	        switch(MathUtils.random(1, 3))
	        {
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

	    public void queueFireworks(int count)
	    {
	        pendingCount += count;
	    }

	    @Override
	    public void act(float delta)
	    {
	        super.act(delta);
	        // The timer keeps growing while nothing is queued, so after an idle spell a new queue
	        // launches its first burst at once.
	        timer += delta;
	        // launch at most one queued firework every 0.6 seconds
	        if(timer >= 0.6F && pendingCount > 0)
	        {
	            spawnFirework();
	            playFireworkSound();
	            // Resetting to 0 drops any overshoot: with 0.25-second frames the timer reads
	            // 0.25, 0.5, then 0.75 before the next launch, so bursts come 0.75 seconds apart
	            // rather than 0.6.
	            timer = 0.0F;
	            pendingCount--;
	        }
	    }

	    @Override
	    public void draw(Batch batch, float parentAlpha)
	    {
	        // begin() hands out a snapshot, so removeValue below does not shift the elements being
	        // walked; end() releases it.
	        PooledEffect[] items = effects.begin();
	        for(int i = 0, n = effects.size; i < n; i++)
	        {
	            PooledEffect pooledeffect = items[i];
	            // Effects are advanced here by the frame's delta rather than in act, so they only
	            // progress while this actor is drawn.
	            pooledeffect.draw(batch, PopstarGame.graphics.getDeltaTime());
	            if(pooledeffect.isComplete())
	                effects.removeValue(pooledeffect, true);
	        }

	        effects.end();
	    }
}
