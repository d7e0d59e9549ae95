/*
 * Shared helpers that play the screens the way a player would. An activity is built through
 * Robolectric's setup, and time passes by idling the main looper. Input is a MotionEvent
 * dispatched to the content view's first child, at a point mapped from scene coordinates through
 * the activity's camera field. Private fields and no-argument methods are reached by reflection;
 * fields are searched up the superclasses, so engine fields declared in base classes are found.
 * drop builds on tap and idle: it places Game's sweeping block at an x, taps, and waits for the
 * result.
 */
package com.lanverio.candicraft.screen;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.openfeint.api.OpenFeint;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.anddev.andengine.engine.camera.Camera;
import org.anddev.andengine.entity.layer.Layer;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.input.touch.TouchEvent;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/** Plays the screens as a player does: the engine's clock, and fingers on the render surface view. */
final class Play {
	private Play() {
	}

	/** Clears what the OpenFeint stand-in keeps between tests: not initialized, signed out, nothing unlocked. */
	static void resetOpenFeint() {
		// A null context makes isNetworkConnected report false until a test initializes OpenFeint
		// again.
		OpenFeint.initializeWithoutLoggingIn(null, null, null);
		try {
			// Only login sets sUserLoggedIn and nothing clears it, so it is reset by reflection.
			find(OpenFeint.class, "sUserLoggedIn").set(null, false);
		} catch (final IllegalAccessException e) {
			throw new AssertionError(e);
		}
		OpenFeint.sUnlockedAchievements.clear();
		OpenFeint.sBestScores.clear();
	}

	static <T extends Activity> ActivityController<T> start(final Class<T> pActivityClass, final Intent pIntent) {
		return Robolectric.buildActivity(pActivityClass, pIntent).setup();
	}

	static void idle(final long pMilliseconds) {
		// Runs every task on the main looper that falls due within this span of time; the engine's
		// updates advance only through these calls.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(pMilliseconds));
	}

	/** A finger at a point of the scene, mapped through the screen's camera onto the view. */
	static void touch(final Activity pActivity, final float pSceneX, final float pSceneY, final int pAction) {
		final View view = ((ViewGroup) pActivity.findViewById(android.R.id.content)).getChildAt(0);
		final Camera camera = get(pActivity, "mCamera");
		// Example: with camera minX 0 and width 320 on a view 640 wide, scene x 100 becomes view x
		// 200; minY follows the camera as it climbs.
		final float x = (pSceneX - camera.getMinX()) * view.getWidth() / camera.getWidth();
		final float y = (pSceneY - camera.getMinY()) * view.getHeight() / camera.getHeight();
		final long now = SystemClock.uptimeMillis();
		view.dispatchTouchEvent(MotionEvent.obtain(now, now, pAction, x, y, 0));
	}

	static void tap(final Activity pActivity, final float pSceneX, final float pSceneY) {
		// Down then up: Title shows a pressed tile on down and acts only on up.
		touch(pActivity, pSceneX, pSceneY, TouchEvent.ACTION_DOWN);
		touch(pActivity, pSceneX, pSceneY, TouchEvent.ACTION_UP);
	}

	/** Taps Game's screen when its sweeping block is at x, then lets the block land. */
	static void drop(final Game pGame, final float pX) {
		final Sprite block = get(pGame, "activeCandiSprite");
		// Only x changes, so the block drops from exactly pX at its current height.
		block.setPosition(pX, block.getY());
		final Camera camera = get(pGame, "mCamera");
		// The camera's centre is always on screen, however far the camera has climbed.
		tap(pGame, camera.getCenterX(), camera.getCenterY());
		// 400 ms gives the block time to fall and be scored before the caller reads the result.
		idle(400);
	}

	/** Moves a cloud that has appeared away from the tower, so that only the test decides what is hit. */
	static void moveCloudAway(final Game pGame) {
		final Sprite cloud = get(pGame, "obstacleSprite");
		if (cloud != null) {
			// Keeps y and sends the cloud to x -1000, far left of any block.
			cloud.setPosition(-1000, cloud.getY());
		}
	}

	static Activity next(final Activity pActivity, final Class<? extends Activity> pExpected) {
		// getNextStartedActivity removes the intent it returns, so a second call sees only a later
		// start.
		final Intent intent = shadowOf(pActivity).getNextStartedActivity();
		if (intent == null || !intent.getComponent().getClassName().equals(pExpected.getName())) {
			throw new AssertionError("expected " + pExpected.getSimpleName() + " to start, got " + intent);
		}
		return start(pExpected, intent).get();
	}

	/** The texts that a layer shows. */
	static List<String> texts(final Layer pLayer) {
		final List<String> texts = new ArrayList<String>();
		for (final Object entity : Play.<List<?>>get(pLayer, "mEntities")) {
			// Skips entities with no mText field, or with a null text.
			final Object text = find(entity.getClass(), "mText") == null ? null : get(entity, "mText");
			if (text != null) {
				texts.add((String) text);
			}
		}
		return texts;
	}

	@SuppressWarnings("unchecked")
	static <T> T get(final Object pObject, final String pField) {
		try {
			// An unknown field makes find return null, and this line then throws
			// NullPointerException.
			return (T) find(pObject.getClass(), pField).get(pObject);
		} catch (final IllegalAccessException e) {
			throw new AssertionError(e);
		}
	}

	static void set(final Object pObject, final String pField, final Object pValue) {
		try {
			find(pObject.getClass(), pField).set(pObject, pValue);
		} catch (final IllegalAccessException e) {
			throw new AssertionError(e);
		}
	}

	static void call(final Object pObject, final String pMethod) {
		try {
			// getDeclaredMethod looks only at the object's own class and takes no arguments,
			// unlike find, which searches the superclasses.
			final Method method = pObject.getClass().getDeclaredMethod(pMethod);
			method.setAccessible(true);
			// An exception thrown inside the method arrives as an InvocationTargetException and is
			// rethrown as an AssertionError.
			method.invoke(pObject);
		} catch (final ReflectiveOperationException e) {
			throw new AssertionError(e);
		}
	}

	private static Field find(final Class<?> pClass, final String pField) {
		// The nearest class wins, so a subclass field hides a superclass field of the same name.
		for (Class<?> c = pClass; c != null; c = c.getSuperclass()) {
			try {
				final Field field = c.getDeclaredField(pField);
				field.setAccessible(true);
				return field;
			} catch (final NoSuchFieldException e) {
				// look in the superclass
			}
		}
		return null;
	}
}
