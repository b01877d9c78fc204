/*
 * Launches openList as the home-screen launcher would, then checks how the screen is left. It
 * shows the licence text, and pausing or a touch-down finishes it; leaving by pausing also opens
 * the system live-wallpaper chooser. Both ways of leaving show a toast naming the app.
 */
package com.custom.lwp.DJBlueGreenRedMix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.WallpaperManager;
import android.content.Intent;
import android.view.MotionEvent;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class OpenListTest {

	private ActivityController<openList> launch() {
		Application app = RuntimeEnvironment.getApplication();
		// The launch intent comes from the manifest, so this also checks that openList is the
		// launcher activity.
		Intent start = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		assertEquals(openList.class.getName(), start.getComponent().getClassName());
		return Robolectric.buildActivity(openList.class, start).setup();
	}

	private void assertToastNamesApp(openList screen) {
		// The toast quotes the app name between doubled single quotes; only its start is compared.
		assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Choose ''" + screen.getString(R.string.app_name) + "''"));
	}

	@Test
	public void showsLicenceAndLeavingOpensChooserAndFinishes() {
		ActivityController<openList> controller = launch();
		openList screen = controller.get();
		TextView licence = (TextView) screen.findViewById(R.id.mytxtlicenza);
		assertEquals(screen.getString(R.string.licenza), licence.getText().toString());

		// Pausing stands for the user leaving the screen, which must start the chooser and finish
		// the activity.
		controller.pause();
		assertEquals(WallpaperManager.ACTION_LIVE_WALLPAPER_CHOOSER, shadowOf(screen).getNextStartedActivity().getAction());
		assertTrue(screen.isFinishing());
		assertToastNamesApp(screen);
	}

	@Test
	public void onlyTouchDownFinishes() {
		openList screen = launch().get();
		// A move event is reported as handled but must not finish the screen.
		assertTrue(screen.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, 0, 0, 0)));
		assertFalse(screen.isFinishing());

		screen.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
		assertTrue(screen.isFinishing());
		assertToastNamesApp(screen);
	}
}
