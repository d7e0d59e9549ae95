/*
 * Checks Title, Credit and Highscore through taps, and Robolectric reports whether each screen
 * finishes and which activity it starts next. Title's buttons lie in one column at scene x 100, at
 * the heights given by the constants, with a separate button at x 290 on the exit row. Dashboard
 * actions only write to the log tag "OpenFeint", so the tests read that log, and sign-in is read
 * from OpenFeint.isUserLoggedIn. Highscore shows the "CandiCraft-Score" preferences that Game
 * writes.
 */
package com.lanverio.candicraft.screen;

import static com.lanverio.candicraft.screen.Play.get;
import static com.lanverio.candicraft.screen.Play.idle;
import static com.lanverio.candicraft.screen.Play.next;
import static com.lanverio.candicraft.screen.Play.tap;
import static com.lanverio.candicraft.screen.Play.texts;
import static com.lanverio.candicraft.screen.Play.touch;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;

import com.openfeint.api.OpenFeint;

import java.util.ArrayList;
import java.util.List;

import org.anddev.andengine.audio.music.Music;
import org.anddev.andengine.engine.Engine;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.input.touch.TouchEvent;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

/** Title, Credit and Highscore, played through their buttons. */
@RunWith(RobolectricTestRunner.class)
public class ScreensTest {
	/**
	 * The y of each Title button in scene coordinates, from top to bottom.
	 */
	private static final float PLAY = 190;
	private static final float HIGHSCORE = 240;
	private static final float ACHIEVEMENT = 290;
	private static final float CREDIT = 340;
	private static final float EXIT = 390;

	@Before
	public void setUp() {
		Play.resetOpenFeint();
	}

	private static Title title() {
		return Play.start(Title.class, new Intent()).get();
	}

	/**
	 * Clears the application's active network before Title is built, so OpenFeint reports offline.
	 */
	private static void offline() {
		final ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
		shadowOf(connectivity).setActiveNetworkInfo(null);
	}

	private static List<String> logged() {
		final List<String> messages = new ArrayList<String>();
		for (final ShadowLog.LogItem item : ShadowLog.getLogsForTag("OpenFeint")) {
			messages.add(item.msg);
		}
		return messages;
	}

	@Test
	public void titleBobsItsLogoLoopsItsMusicAndShowsPressedButtons() {
		final ActivityController<Title> controller = Play.start(Title.class, new Intent());
		final Title title = controller.get();
		final Music music = get(title, "titleBGM");
		assertTrue((Boolean) get(music, "mPlaying"));
		assertTrue((Boolean) get(music, "mLooping"));

		final Sprite logo = get(title, "titleSprite");
		final List<Float> heights = new ArrayList<Float>();
		for (int i = 0; i < 100; i++) {
			idle(20);
			heights.add(logo.getY());
		}
		// Over 2 s in 20 ms steps, the logo bobs between y -10 and 0.
		assertEquals(-10, heights.stream().min(Float::compare).get(), 0.5f);
		assertEquals(0, heights.stream().max(Float::compare).get(), 0.5f);

		touch(title, 100, ACHIEVEMENT, TouchEvent.ACTION_DOWN);
		// Pressing shows tile 1, and releasing shows tile 0 again.
		assertEquals(1, (int) get(get(title, "achievementSprite"), "mCurrentTileIndex"));
		touch(title, 100, ACHIEVEMENT, TouchEvent.ACTION_UP);
		assertEquals(0, (int) get(get(title, "achievementSprite"), "mCurrentTileIndex"));

		controller.pause();
		assertFalse((Boolean) get(music, "mPlaying"));
		controller.resume();
		assertTrue((Boolean) get(music, "mPlaying"));
	}

	@Test
	public void titlePlayOpensGameStopsTheMusicAndFinishes() {
		final Title title = title();
		tap(title, 100, PLAY);
		// Play stops the title music before Title finishes and Game starts.
		assertFalse((Boolean) get(get(title, "titleBGM"), "mPlaying"));
		assertTrue(title.isFinishing());
		next(title, Game.class);
	}

	@Test
	public void titleHighscoreOpensTheLocalTableOffline() {
		offline();
		final Title title = title();
		// Offline, Highscore opens the local table screen instead of a leaderboard.
		tap(title, 100, HIGHSCORE);
		assertTrue(title.isFinishing());
		next(title, Highscore.class);
	}

	@Test
	public void titleDashboardButtonsOnline() {
		final Title title = title();
		tap(title, 100, HIGHSCORE);
		// Online, Highscore neither finishes nor starts an activity; its first log line names
		// leaderboard "546324".
		assertFalse(title.isFinishing());
		assertNull(shadowOf(title).getNextStartedActivity());
		assertTrue(logged().toString(), logged().get(0).contains("546324"));

		tap(title, 100, ACHIEVEMENT);
		assertTrue(logged().get(1).startsWith("Achievements"));

		assertFalse(OpenFeint.isUserLoggedIn());
		// x 290 on the exit row is a different button from EXIT at x 100: it signs the player in.
		tap(title, 290, EXIT);
		assertTrue(OpenFeint.isUserLoggedIn());

		// Credit opens its screen whether or not the player is online.
		tap(title, 100, CREDIT);
		assertTrue(title.isFinishing());
		next(title, Credit.class);
	}

	@Test
	public void titleExitFinishes() {
		final Title title = title();
		tap(title, 100, EXIT);
		assertTrue(title.isFinishing());
		// Exit finishes Title without starting any other screen.
		assertNull(shadowOf(title).getNextStartedActivity());
	}

	@Test
	public void creditShowsItsTextsAndExitReturnsToTitle() {
		final Credit credit = Play.start(Credit.class, new Intent()).get();
		final Engine engine = get(credit, "mEngine");
		final List<String> texts = texts(engine.getScene().getTopLayer());
		// The four credit texts appear in this order on the top layer.
		assertEquals(List.of("A NorthPine\n  Production", "Programmer\nJordan Hale\nCasey Moreno", "Music\nRiley Stone", "Art\nMorgan Vale"), texts);
		// The background is the layer's first entity, so it is drawn behind the texts.
		assertSame(get(credit, "backgroundSprite"), Play.<List<?>>get(engine.getScene().getTopLayer(), "mEntities").get(0));

		touch(credit, 160, 410, TouchEvent.ACTION_DOWN);
		assertEquals(1, (int) get(get(credit, "exitSprite"), "mCurrentTileIndex"));
		// Pressing only shows tile 1; Title starts on release.
		assertNull(shadowOf(credit).getNextStartedActivity());
		touch(credit, 160, 410, TouchEvent.ACTION_UP);
		assertTrue(credit.isFinishing());
		next(credit, Title.class);
	}

	@Test
	public void highscoreListsTheStoredScoresAndExitReturnsToTitle() {
		Highscore highscore = Play.start(Highscore.class, new Intent()).get();
		Engine engine = get(highscore, "mEngine");
		// An empty table shows ten lines of 0.
		assertTrue(texts(engine.getScene().getTopLayer()).contains("1. 0\n2. 0\n3. 0\n4. 0\n5. 0\n6. 0\n7. 0\n8. 0\n9. 0\n10. 0\n"));

		highscore.getSharedPreferences("CandiCraft-Score", Context.MODE_PRIVATE).edit().putInt("score0", 90).putInt("score1", 40).putInt("score9", 10).commit();
		// A new activity is built so that it reads the table written above.
		highscore = Play.start(Highscore.class, new Intent()).get();
		engine = get(highscore, "mEngine");
		// Each line shows its own slot, so slot 9's 10 appears last even though slots 2 to 8 are
		// 0.
		assertTrue(texts(engine.getScene().getTopLayer()).contains("1. 90\n2. 40\n3. 0\n4. 0\n5. 0\n6. 0\n7. 0\n8. 0\n9. 0\n10. 10\n"));

		tap(highscore, 160, 420);
		assertTrue(highscore.isFinishing());
		next(highscore, Title.class);
	}
}
