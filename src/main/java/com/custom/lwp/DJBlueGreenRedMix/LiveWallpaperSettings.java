/*
 * Settings screen for the wallpaper: on creation it builds its whole preference list from the
 * settings XML resource.
 */
package com.custom.lwp.DJBlueGreenRedMix;

import android.os.Bundle;
import android.preference.PreferenceActivity;

public class LiveWallpaperSettings extends PreferenceActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		addPreferencesFromResource(R.xml.settings);
	}
}
