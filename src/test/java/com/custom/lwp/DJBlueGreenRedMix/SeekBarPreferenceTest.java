/*
 * Opens the settings screen named in the wallpaper's descriptor and drives the tempo seek bar.
 * Every accepted step is stored under "tempo" and shown as text, and a step the change listener
 * rejects is undone. A value already stored is kept; otherwise the default is stored, capped by
 * the static maximum. Each store button opens its page in a WebView.
 */
package com.custom.lwp.DJBlueGreenRedMix;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.WallpaperInfo;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.SeekBar;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SeekBarPreferenceTest {

	private final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
	private LiveWallpaperSettings screen;

	/** Opens the settings activity that the wallpaper's descriptor names and returns the preference's row. */
	private ViewGroup open() throws Exception {
		// The settings activity is read from the descriptor found through the manifest, so a wrong
		// manifest entry fails here.
		WallpaperInfo info = new WallpaperInfo(RuntimeEnvironment.getApplication(), IFBTLiveWallpaperServiceTest.wallpaper());
		assertEquals(LiveWallpaperSettings.class.getName(), info.getSettingsActivity());
		screen = Robolectric.setupActivity(LiveWallpaperSettings.class);
		// In the tempo preference's row, child 1 is the bar, child 2 the value text, and children
		// 3 onward are the store buttons.
		return (ViewGroup) screen.findViewById(android.R.id.widget_frame);
	}

	@Test
	public void barStoresEachAcceptedStepUnderTempo() throws Exception {
		ViewGroup row = open();
		SeekBar bar = (SeekBar) row.getChildAt(1);
		// With nothing stored, showing the bar stores the default of 25.
		assertEquals(25, bar.getProgress());
		assertEquals(25, prefs.getInt("tempo", -1));

		bar.setProgress(60);
		assertEquals(60, prefs.getInt("tempo", -1));
		assertEquals("60", ((TextView) row.getChildAt(2)).getText().toString());

		// The listener now rejects every change, so the bar must jump back to 60 and the stored
		// value must not move.
		screen.findPreference("tempo").setOnPreferenceChangeListener((preference, value) -> false);
		bar.setProgress(10);
		assertEquals(60, bar.getProgress());
		assertEquals(60, prefs.getInt("tempo", -1));
	}

	@Test
	public void storedValueIsKeptElseDefaultIsStoredClamped() throws Exception {
		prefs.edit().putInt("tempo", 70).commit();
		assertEquals(70, ((SeekBar) open().getChildAt(1)).getProgress());
		assertEquals(70, prefs.getInt("tempo", -1));

		prefs.edit().clear().commit();
		// maximum is static and read when the row is built, so this caps the default of 25 down to
		// 20. The finally block restores 100 so other tests are not affected.
		SeekBarPreference.maximum = 20;
		try {
			open();
			assertEquals(20, prefs.getInt("tempo", -1));
		} finally {
			SeekBarPreference.maximum = 100;
		}
	}

	@Test
	public void eachStoreButtonShowsItsPage() throws Exception {
		String[] pages = { "details?id=com.custom.lwp.DJBlueGreenRedMix", "search?q=sample developer",
				"details?id=com.custom.lwp.ElectrocardiogramOfHospital" };
		for (int i = 0; i < pages.length; i++) {
			// A fresh activity is opened for each button, so the newest WebView is always the last
			// child of the content view.
			open().getChildAt(3 + i).performClick();
			ViewGroup content = (ViewGroup) screen.findViewById(android.R.id.content);
			WebView page = (WebView) content.getChildAt(content.getChildCount() - 1);
			assertEquals("http://market.android.com/" + pages[i], shadowOf(page).getLastLoadedUrl());
		}
	}
}
