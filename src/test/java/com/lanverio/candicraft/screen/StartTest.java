/*
 * Follows the app's launch: it resolves the launcher intent from the package manager, checks that
 * it names Splash, and builds Splash. The main looper is advanced to 2.9 s, when nothing has
 * started, and then to 3 s, when Title starts and Splash finishes. Title is then built from that
 * intent, and its layout must hold the render surface view.
 */
package com.lanverio.candicraft.screen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import java.time.Duration;

import org.anddev.andengine.opengl.view.RenderSurfaceView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The start, as Android does it: the manifest's launcher activity, followed to Title. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
	@Test
	public void launcherSplashStartsTitleAfterThreeSeconds() {
		// The package manager resolves this intent from the manifest's launcher activity.
		final Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
		assertEquals(Splash.class.getName(), launch.getComponent().getClassName());
		final Activity splash = Robolectric.buildActivity(Splash.class, launch).setup().get();

		// 2900 ms and then 100 more pins Title's start to exactly 3 s.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2900));
		assertNull(shadowOf(splash).getNextStartedActivity());
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
		final Intent next = shadowOf(splash).getNextStartedActivity();
		assertEquals(Title.class.getName(), next.getComponent().getClassName());
		assertTrue(splash.isFinishing());

		final Title title = Robolectric.buildActivity(Title.class, next).setup().get();
		// Title's layout must contain R.id.xml_rendersurfaceview.
		final RenderSurfaceView view = title.findViewById(R.id.xml_rendersurfaceview);
		assertNotNull(view);
		// The view's size is printed to the output; nothing is asserted about it.
		System.out.println("Started " + launch.getComponent().getShortClassName() + ", then " + next.getComponent().getShortClassName()
				+ " showing its render surface view " + view.getWidth() + "x" + view.getHeight());
	}
}
