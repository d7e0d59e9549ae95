/*
 * Checks Game's rules by calling into it directly rather than by full play: how far off a block
 * may land, how a score enters the local top-ten table, and which achievement ids a finished game
 * unlocks. Each test builds a Game through Play, sets private fields with Play.set, runs private
 * methods with Play.call, and then reads fields, the "CandiCraft-Score" SharedPreferences or
 * OpenFeint's static sets. OpenFeint keeps its state in static fields, so setUp clears it before
 * every test.
 */
package com.lanverio.candicraft.screen;

import static com.lanverio.candicraft.screen.Play.drop;
import static com.lanverio.candicraft.screen.Play.get;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;

import com.openfeint.api.OpenFeint;
import com.openfeint.api.ui.Dashboard;

import java.util.HashSet;
import java.util.Set;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The rules that Game's jobs rest on. */
@RunWith(RobolectricTestRunner.class)
public class GameRulesTest {
	@Before
	public void setUp() {
		// OpenFeint's sign-in flag, unlocked ids and best scores are static and persist from one
		// test to the next, so a sign-in left by one test would change what the next one unlocks.
		Play.resetOpenFeint();
	}

	/**
	 * Makes one drop at x 100 before returning, so every caller starts with a first block already
	 * played.
	 */
	private static Game game() {
		final Game game = Play.start(Game.class, new Intent()).get();
		drop(game, 100);
		return game;
	}

	/**
	 * Each drop is measured from the block on top of the tower. 0 lands (score 10). 120 is 120 to
	 * its right and lands (20). -0.5 is 120.5 left of that top and falls, costing a chance. 0 is
	 * exactly 120 left and lands (30). 120.5 is 120.5 right and falls. Two misses leave live at 1.
	 */
	@Test
	public void aBlockTouchingTheEdgeBelowLandsAndOnePastItFalls() {
		final Game game = Play.start(Game.class, new Intent()).get();
		drop(game, 0);
		drop(game, 120);
		drop(game, -0.5f);
		drop(game, 0);
		drop(game, 120.5f);
		assertEquals(30, (int) get(game, "score"));
		assertEquals(1, (int) get(game, "live"));
	}

	@Test
	public void theTopTenTakesHigherScoresInOrder() {
		final Game game = game();
		final SharedPreferences table = game.getSharedPreferences("CandiCraft-Score", 0);
		table.edit().putInt("score0", 50).putInt("score1", 30).putInt("score2", 20).commit();
		// Each row holds the finished score, then the expected slots 0 to 4. The rows run in order
		// on the same table: 40 goes between 50 and 30. The second 30 goes after the stored 30 and
		// pushes 20 down. 0 changes nothing.
		final int[][] cases = {{40, 50, 40, 30, 20, 0}, {30, 50, 40, 30, 30, 20}, {0, 50, 40, 30, 30, 20}};
		for (final int[] expected : cases) {
			Play.set(game, "score", expected[0]);
			Play.call(game, "initResult");
			for (int i = 0; i < 5; i++) {
				assertEquals("score " + expected[0] + ", slot " + i, expected[i + 1], table.getInt("score" + i, 0));
			}
		}
	}

	/** The achievements that a finished game with these values unlocks. */
	private static Set<String> unlockedWhen(final boolean pOnline, final boolean pSignedIn, final Object... pFields) {
		final Game game = game();
		// Clears after game(), so the set holds only ids unlocked by the calls below.
		OpenFeint.sUnlockedAchievements.clear();
		// Gives OpenFeint the game as its context, so isNetworkConnected can reach the
		// ConnectivityManager; with no context it reports false.
		OpenFeint.initializeWithoutLoggingIn(game, null, null);
		if (!pOnline) {
			// With no active network, isNetworkConnected returns false.
			shadowOf((ConnectivityManager) game.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
		}
		if (pSignedIn) {
			// Dashboard.open calls OpenFeint.login, which is what signs the player in.
			Dashboard.open();
		}
		// pFields alternates field name and value, so an odd count throws
		// ArrayIndexOutOfBoundsException.
		for (int i = 0; i < pFields.length; i += 2) {
			Play.set(game, (String) pFields[i], pFields[i + 1]);
		}
		Play.call(game, "achievement");
		Play.call(game, "createCrafter");
		// Copies the set, so the clear in a later call cannot change a result already returned.
		return new HashSet<String>(OpenFeint.sUnlockedAchievements);
	}

	private static Set<String> unlocked(final Object... pFields) {
		return unlockedWhen(true, true, pFields);
	}

	/**
	 * jumlahTinggi unlocks one id from 50 up to 149 and a different id alone at 150. gameFinish
	 * needs a cloudCount of 1, and cloudAvoider false cancels it. A bird unlock needs birdHit
	 * equal to birdCount.
	 */
	@Test
	public void eachAchievementHasItsThreshold() {
		assertEquals(Set.of(), unlocked("jumlahTinggi", 49));
		assertEquals(Set.of("683762"), unlocked("jumlahTinggi", 50));
		assertEquals(Set.of("683762"), unlocked("jumlahTinggi", 149));
		assertEquals(Set.of("683772"), unlocked("jumlahTinggi", 150));
		assertEquals(Set.of(), unlocked("gameFinish", true));
		assertEquals(Set.of("683782"), unlocked("gameFinish", true, "cloudCount", 1));
		assertEquals(Set.of(), unlocked("gameFinish", true, "cloudCount", 1, "cloudAvoider", false));
		assertEquals(Set.of(), unlocked("cloudCount", 1));
		assertEquals(Set.of("683752"), unlocked("accomplished", true));
		assertEquals(Set.of("683792"), unlocked("birdCount", 2, "birdHit", 2));
		assertEquals(Set.of(), unlocked("birdCount", 2, "birdHit", 1));
		assertEquals(Set.of("683802"), unlocked("gkCount", 1, "gkHit", 1));
		assertEquals(Set.of("727902"), unlocked("ufoCount", 1, "ufoHit", 1));
	}

	/**
	 * Even accomplished unlocks nothing when the game is offline or the player is signed out.
	 */
	@Test
	public void noAchievementOfflineOrSignedOut() {
		assertEquals(Set.of(), unlockedWhen(false, true, "accomplished", true));
		assertEquals(Set.of(), unlockedWhen(true, false, "accomplished", true));
	}
}
