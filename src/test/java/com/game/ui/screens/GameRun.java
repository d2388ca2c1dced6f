package com.game.ui.screens;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.mb.popstar.Launcher;
import com.mb.popstar.PopstarGame;
import com.popstar.game.core.Statistics;

import java.lang.reflect.Field;
import java.time.Duration;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/**
 * Test helper: starts the game through Launcher as Android does, lets frames run and taps the
 * stage through the activity's touch events.
 */
class GameRun {
	final ActivityController<Launcher> controller;

	GameRun() {
		controller = Robolectric.buildActivity(Launcher.class).setup();
		seconds(0.05f);
	}

	void seconds(float s) {
		for (int i = 0; i < s * 60; i++) {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(17));
		}
	}

	Stage stage() {
		return (Stage) Gdx.input.getInputProcessor();
	}

	/** Taps the screen where the 480x800 stage point is shown, the stage stretched over it. */
	void tap(float x, float y) {
		float width = Gdx.graphics.getWidth();
		float height = Gdx.graphics.getHeight();
		for (int action : new int[] { MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP }) {
			long now = SystemClock.uptimeMillis();
			MotionEvent event = MotionEvent.obtain(now, now, action, x * width / 480, height - y * height / 800, 0);
			controller.get().getWindow().getDecorView().dispatchTouchEvent(event);
			event.recycle();
		}
	}

	void tap(Actor actor) {
		Vector2 p = actor.localToStageCoordinates(new Vector2(actor.getWidth() / 2, actor.getHeight() / 2));
		tap(p.x, p.y);
	}

	void tapCell(int col, int row) {
		tap(col * 48 + 24, row * 48 + 24);
	}

	/** Continue on the menu with a saved live board: rows from the bottom, 0 for an empty cell. */
	void continueWith(int level, long score, String... rows) {
		PopstarGame.settings.setLevel(level);
		PopstarGame.settings.setScore(score);
		PopstarGame.settings.setStarGrid(grid(rows));
		PopstarGame.settings.setStarGridAlive(true);
		tap(Statistics.present.continueButton);
	}

	/** A saved grid from rows given bottom first, each filled up with empty cells. */
	static String grid(String... rows) {
		StringBuilder grid = new StringBuilder();
		for (int r = 0; r < 10; r++) {
			grid.append(String.format("%-10s", r < rows.length ? rows[r] : "").replace(' ', '0'));
		}
		return grid.toString();
	}

	/** The saved grid after the activity goes to the background and comes back. */
	String savedGrid() {
		controller.pause().resume();
		return PopstarGame.settings.getStarGrid();
	}

	boolean shown(Actor actor) {
		return actor.getStage() != null && actor.getStage() == stage();
	}

	boolean onStage(Class<?> type) {
		for (Actor actor : stage().getActors()) {
			if (type.isInstance(actor)) {
				return true;
			}
		}
		return false;
	}

	void stop() {
		controller.pause().stop().destroy();
	}

	long score() {
		return (Long) field(GameScreen.levelPanel, "score");
	}

	static Object field(Object owner, String name) {
		try {
			Field field = owner.getClass().getDeclaredField(name);
			field.setAccessible(true);
			return field.get(owner);
		} catch (ReflectiveOperationException e) {
			throw new AssertionError(e);
		}
	}
}
