/*
 * Plays Game the way a player would, through Play. A drop places the sweeping block at an x and
 * taps the camera's centre, idling advances the engine's clock, and tilts are sent to the
 * accelerometer listeners. Private state is read by reflection: sprites, the camera, the score and
 * chance texts, and sound play counts. The tests cover landing heights, scoring, camera moves,
 * clouds and bonus targets, the crafter's climb after game over, the saved score and the
 * submission when signed in. setUp clears OpenFeint's static state before it builds a fresh
 * activity.
 */
package com.lanverio.candicraft.screen;

import static com.lanverio.candicraft.screen.Play.drop;
import static com.lanverio.candicraft.screen.Play.get;
import static com.lanverio.candicraft.screen.Play.idle;
import static com.lanverio.candicraft.screen.Play.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;

import com.openfeint.api.OpenFeint;

import java.util.List;
import java.util.Set;

import org.anddev.andengine.audio.music.Music;
import org.anddev.andengine.engine.Engine;
import org.anddev.andengine.engine.camera.Camera;
import org.anddev.andengine.entity.sprite.Sprite;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowToast;

/** Game, played by taps on its screen, tilts and its clock. */
@RunWith(RobolectricTestRunner.class)
public class GameTest {
	private ActivityController<Game> controller;
	private Game game;

	@Before
	public void setUp() {
		Play.resetOpenFeint();
		this.controller = Play.start(Game.class, new Intent());
		this.game = this.controller.get();
	}

	/**
	 * Reads mPlayCount of the sound held in the named Game field.
	 */
	private int played(final String pSound) {
		return get(get(this.game, pSound), "mPlayCount");
	}

	/**
	 * The texts on the current scene's top layer, including result and "-1" popups.
	 */
	private List<String> sceneTexts() {
		return texts(((Engine) get(this.game, "mEngine")).getScene().getTopLayer());
	}

	/** Stacks the blocks at x 100, the last at x 10, then misses three times: the crafter climbs. */
	private void gameOver(final int pBlocks) {
		for (int i = 1; i < pBlocks; i++) {
			drop(this.game, 100);
		}
		drop(this.game, 10);
		for (int i = 0; i < 3; i++) {
			drop(this.game, 200);
		}
	}

	private String text(final String pField) {
		return get(get(this.game, pField), "mText");
	}

	private Sprite block(final int pIndex) {
		return Play.<Sprite[]>get(this.game, "allCandi")[pIndex];
	}

	/** How far the sweeping block moves in one step, away from its turns. */
	private float sweepStep() {
		final Sprite block = get(this.game, "activeCandiSprite");
		float step = 0;
		idle(20);
		for (int i = 0; i < 3; i++) {
			final float x = block.getX();
			idle(20);
			step = Math.max(step, Math.abs(block.getX() - x));
		}
		return step;
	}

	@Test
	public void stackingLandsScoresMissesAndSpeedsUp() {
		// The block starts by moving 4 per step.
		assertEquals(4, sweepStep(), 0.01f);
		// The first block lands at y 420 and scores 10.
		drop(this.game, 0);
		assertEquals(420, block(0).getY(), 0.01f);
		assertEquals("Score: 10", text("scoreText"));

		// x 200 is 200 from the block at 0, so it misses: a chance is lost and the score stays.
		drop(this.game, 200);
		assertEquals("Chance: 2", text("liveText"));
		assertEquals("Score: 10", text("scoreText"));

		drop(this.game, 60);
		// Each landed block sits 60 above the one below: 420 - 60 = 360.
		assertEquals(360, block(1).getY(), 0.01f);
		assertEquals("Score: 20", text("scoreText"));
		final Camera camera = get(this.game, "mCamera");
		assertEquals(240, camera.getCenterY(), 0.01f);

		drop(this.game, 60);
		assertEquals(300, block(2).getY(), 0.01f);
		// The camera centre moves from 240 to 200 as the third block lands at 300.
		assertEquals(200, camera.getCenterY(), 0.01f);
		// After three landings the step has grown from 4 to 4.8.
		assertEquals(4.8f, sweepStep(), 0.01f);
	}

	@Test
	public void cloudsAndBonusesAppearAboveTheStart() {
		final Camera camera = get(this.game, "mCamera");
		drop(this.game, 100);
		while (get(this.game, "obstacleSprite") == null) {
			// No cloud is counted while the camera centre is still above -150.
			assertTrue(camera.getCenterY() > -150 || (int) get(this.game, "cloudCount") == 0);
			drop(this.game, 100);
		}
		assertTrue(camera.getCenterY() <= -150);

		final Sprite bonus = get(this.game, "bonusSprite");
		// Waits until the bonus target flies within reach of a drop at x 100.
		while (bonus.getX() > 150) {
			idle(20);
		}
		final int score = get(this.game, "score");
		drop(this.game, 100);
		// The drop that hits the target adds 20 in total.
		assertEquals(score + 20, (int) get(this.game, "score"));
		// Exactly one of the two kinds is hit, its falling sprite shows, and it sits lower on the
		// screen than the target.
		assertEquals(1, (int) get(this.game, "birdHit") + (int) get(this.game, "gkHit"));
		assertEquals(1, played("boingSound"));
		final Sprite falling = get(this.game, "jatuhSprite");
		assertTrue(falling.getY() > bonus.getY());

		final Sprite cloud = get(this.game, "obstacleSprite");
		final Sprite top = block(get(this.game, "curIndex"));
		// Puts the cloud 50 above the top block at the same x, so the next drop at that x meets
		// the cloud.
		cloud.setPosition(top.getX(), top.getY() - 50);
		drop(this.game, top.getX());
		// The cloud costs one chance, shows "-1" and plays sparkSound once.
		assertEquals("Chance: 2", text("liveText"));
		assertTrue(sceneTexts().contains("-1"));
		assertEquals(1, played("sparkSound"));
	}

	@Test
	public void aUfoFliesAboveTwoThousand() {
		final Camera camera = get(this.game, "mCamera");
		// Climbs until the centre reaches -2000 and a ufo is out; clouds are moved away on every
		// round so they cannot cost chances and end the game.
		while (camera.getCenterY() > -2000 || !(Boolean) get(this.game, "ufoStatus")) {
			drop(this.game, 100);
			Play.moveCloudAway(this.game);
		}
		final Sprite ufo = get(this.game, "bonusSprite");
		while (ufo.getX() > 150) {
			idle(20);
		}
		drop(this.game, 100);
		assertEquals(1, (int) get(this.game, "ufoHit"));
	}

	/** A bird or Gatot Kaca that flew out above -2000 and is hit below it falls as its own kind; the game goes on. */
	@Test
	public void aBirdOutAboveTwoThousandIsHitBelowIt() {
		final Camera camera = get(this.game, "mCamera");
		// Stops just short of -2000, so the next target is sent out while still above it.
		while (camera.getCenterY() > -1960) {
			drop(this.game, 100);
			Play.moveCloudAway(this.game);
		}
		// Waits until no hit target is falling and the current target has flown past x -195; then
		// the next drop brings a new target.
		while (get(this.game, "jatuhSprite") != null || Play.<Sprite>get(this.game, "bonusSprite").getX() > -195) {
			idle(20);
		}
		drop(this.game, 100);
		Play.moveCloudAway(this.game);
		final boolean bird = get(this.game, "birdStatus");
		assertTrue(bird || (Boolean) get(this.game, "gkStatus"));
		final Sprite bonus = get(this.game, "bonusSprite");
		while (bonus.getX() > 150) {
			idle(20);
		}
		// By the time the target is in reach, the camera has climbed below -2000, yet it is still
		// hit as a bird or Gatot Kaca and not as a ufo.
		assertTrue(camera.getCenterY() < -2000);
		final int score = get(this.game, "score");
		drop(this.game, 100);
		assertEquals(score + 20, (int) get(this.game, "score"));
		assertEquals(1, (int) get(this.game, bird ? "birdHit" : "gkHit"));
		// The falling sprite uses the texture region of the kind that was hit.
		assertSame(get(this.game, bird ? "burungJatuh" : "gkJatuh"), get(get(this.game, "jatuhSprite"), "mTextureRegion"));
		// Three misses end the game, and after the wait the result shows "Height".
		for (int i = 0; i < 3; i++) {
			drop(this.game, 250);
		}
		idle(60000);
		assertTrue(sceneTexts().contains("Height"));
	}

	@Test
	public void gameOverTheCrafterClimbsToTheTopAndTheResultShows() {
		// Registers an accelerometer with the shadow SensorManager, so getDefaultSensor finds one
		// for Game and for tilt.
		shadowOf((SensorManager) this.game.getSystemService(Context.SENSOR_SERVICE)).addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER));
		gameOver(6);
		assertEquals("Score: 60", text("scoreText"));
		final Camera camera = get(this.game, "mCamera");
		while (get(this.game, "crafterSprite") == null) {
			idle(20);
		}
		// Once the crafter appears, the camera is back at its start centre of 240.
		assertEquals(240, camera.getCenterY(), 0f);
		final Sprite crafter = get(this.game, "crafterSprite");
		while (crafter.getY() > 150) {
			idle(20);
		}
		final float x = crafter.getX();
		// A tilt of +5 moves the crafter 3 to the left, and -5 moves it 3 back.
		tilt(5);
		assertEquals(x - 3, crafter.getX(), 0f);
		tilt(-5);
		assertEquals(x, crafter.getX(), 0f);
		idle(5000);
		final Sprite finish = get(this.game, "crafterFinishSprite");
		// Five seconds later the crafter has finished 95 above the sixth block. Its finish doubles
		// the score from 60 to 120, which becomes the only local top score.
		assertEquals(block(5).getY() - 95, finish.getY(), 0.01f);
		assertEquals("Score: 120", text("scoreText"));
		// Signed out, the result invites the player to log in.
		assertTrue(sceneTexts().containsAll(List.of("Height", "12 m", "Score", "120", "Tap the screen\nto continue.\nLogin to openFeint\nto submit your score.")));
		assertEquals(120, this.game.getSharedPreferences("CandiCraft-Score", 0).getInt("score0", 0));
		assertEquals(0, this.game.getSharedPreferences("CandiCraft-Score", 0).getInt("score1", 0));

		Play.tap(this.game, camera.getCenterX(), camera.getCenterY());
		assertTrue(this.game.isFinishing());
		Play.next(this.game, Title.class);
		idle(20);
		// Signed out, the finished game unlocks nothing.
		assertTrue(OpenFeint.sUnlockedAchievements.isEmpty());
	}

	@Test
	public void signedInTheScoreIsSubmittedAndAchievementsUnlock() {
		final Title title = Play.start(Title.class, new Intent()).get();
		// On Title, x 290 on the bottom row signs in (as ScreensTest shows), then x 100 at y 190
		// starts Game, so this Game runs signed in.
		Play.tap(title, 290, 390);
		Play.tap(title, 100, 190);
		this.game = (Game) Play.next(title, Game.class);
		gameOver(6);
		// Long enough for the climb and the result; the score 120 is then best on leaderboard
		// "546324", and the login hint is gone.
		idle(7000);
		assertEquals("Score submitted!", ShadowToast.getTextOfLatestToast());
		assertEquals(120L, (long) OpenFeint.sBestScores.get("546324"));
		assertTrue(sceneTexts().contains("Tap the screen\nto continue."));

		final Camera camera = get(this.game, "mCamera");
		Play.tap(this.game, camera.getCenterX(), camera.getCenterY());
		Play.next(this.game, Title.class);
		idle(20);
		// Exactly one id is unlocked, and only after returning to Title.
		assertEquals(Set.of("683752"), OpenFeint.sUnlockedAchievements);
	}

	/**
	 * Sends x pX, y 0, z 9.8 from the accelerometer added at the test's start; without that sensor
	 * getDefaultSensor gives none.
	 */
	private void tilt(final float pX) {
		final SensorManager sensors = (SensorManager) this.game.getSystemService(Context.SENSOR_SERVICE);
		shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder()
				.setSensor(sensors.getDefaultSensor(Sensor.TYPE_ACCELEROMETER)).setValues(new float[] {pX, 0, 9.8f}).build());
	}

	@Test
	public void theCrafterFallsWhenTiltedOffTheTower() {
		shadowOf((SensorManager) this.game.getSystemService(Context.SENSOR_SERVICE)).addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER));
		gameOver(6);
		idle(2500);
		final Sprite crafter = get(this.game, "crafterSprite");
		// Tilts left for at most 100 steps, so a crafter that never falls fails the assertion
		// below instead of looping forever.
		for (int i = 0; i < 100 && get(this.game, "crafterJatuhSprite") == null; i++) {
			tilt(-5);
			idle(20);
		}
		assertNotNull(get(this.game, "crafterJatuhSprite"));
		final int idx = get(this.game, "idx");
		// At the fall, the crafter overlaps none of the blocks around index idx.
		for (int i = idx - 1; i <= idx + 1; i++) {
			assertFalse(crafter.collidesWith(block(i)));
		}
		assertTrue(sceneTexts().contains("Height"));
	}

	@Test
	public void musicLoopsAndFollowsTheScreenAndLandingsSound() {
		final Music music = get(this.game, "gameBGM");
		assertTrue((Boolean) get(music, "mPlaying"));
		assertTrue((Boolean) get(music, "mLooping"));
		// Pausing the activity stops the music, and resuming starts it again.
		this.controller.pause();
		assertFalse((Boolean) get(music, "mPlaying"));
		this.controller.resume();
		assertTrue((Boolean) get(music, "mPlaying"));
		drop(this.game, 100);
		drop(this.game, 100);
		// Each of the two landings plays bumpSound once.
		assertEquals(2, played("bumpSound"));
	}
}
