/*
 * Tests the wallpaper engine by advancing the main looper's fake clock in small steps and reading
 * the service's frame counter by reflection after each step. This pins down when frames advance,
 * how the tempo preference changes the pace, and that hiding or destroying the engine stops
 * drawing. The canvas handed out by the engine's surface records every draw, so the number of
 * draws and their scaling can be checked.
 */
package com.custom.lwp.DJBlueGreenRedMix;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Canvas;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.service.wallpaper.WallpaperService;
import android.util.DisplayMetrics;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowLegacyCanvas;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class IFBTLiveWallpaperServiceTest {

	private final ShadowLooper looper = shadowOf(Looper.getMainLooper());
	private IFBTLiveWallpaperService service;
	private WallpaperService.Engine engine;

	/** The wallpaper service as the chooser finds it through the manifest. */
	static ResolveInfo wallpaper() {
		// Exactly one service must answer the wallpaper interface, and it must require
		// BIND_WALLPAPER; SeekBarPreferenceTest reuses this result to read the wallpaper
		// descriptor.
		List<ResolveInfo> found = RuntimeEnvironment.getApplication().getPackageManager().queryIntentServices(
				new Intent(WallpaperService.SERVICE_INTERFACE), PackageManager.GET_META_DATA);
		assertEquals(1, found.size());
		assertEquals(Manifest.permission.BIND_WALLPAPER, found.get(0).serviceInfo.permission);
		return found.get(0);
	}

	/** Creates the engine as the chooser would and lets its surface hand out a canvas. */
	private void start() throws Exception {
		assertEquals(IFBTLiveWallpaperService.class.getName(), wallpaper().serviceInfo.name);
		service = Robolectric.setupService(IFBTLiveWallpaperService.class);
		engine = service.onCreateEngine();
		// The flag is private to WallpaperService.Engine, so reflection is the only way to set it
		// from here.
		Field drawing = WallpaperService.Engine.class.getDeclaredField("mDrawingAllowed");
		drawing.setAccessible(true);
		drawing.setBoolean(engine, true);
	}

	private int nextFrame() throws Exception {
		// Adesso holds the number of the frame the engine will draw next; becoming visible draws
		// frame 1 at once, so it then reads 2.
		Field frame = IFBTLiveWallpaperService.class.getDeclaredField("Adesso");
		frame.setAccessible(true);
		return frame.getInt(service);
	}

	@Test
	public void drawsEveryFrameInTurnScaledToScreenAtTempoPace() throws Exception {
		start();
		// The frame count comes from a string resource, so the expected values below follow the
		// resource rather than a fixed number.
		int max = Integer.parseInt(service.getString(R.string.max));
		engine.onVisibilityChanged(true);
		// At the default tempo of 25 a frame is drawn every 75 ms: the counter is unchanged at 74
		// ms and advances at 75. It wraps after the last frame; with max 10, count 10 expects 10 %
		// 10 + 1 = 1.
		for (int count = 1; count <= max + 1; count++) {
			assertEquals(count % max + 1, nextFrame());
			looper.idleFor(Duration.ofMillis(74));
			assertEquals(count % max + 1, nextFrame());
			looper.idleFor(Duration.ofMillis(1));
		}
		assertEquals(3, nextFrame());

		// The draw already queued keeps its 75 ms delay. Only the one after it uses the new tempo,
		// which here gives 60 ms (59 + 1).
		PreferenceManager.getDefaultSharedPreferences(service).edit().putInt("tempo", 40).commit();
		looper.idleFor(Duration.ofMillis(75));
		looper.idleFor(Duration.ofMillis(59));
		assertEquals(4, nextFrame());
		looper.idleFor(Duration.ofMillis(1));
		assertEquals(5, nextFrame());

		// The surface hands out one canvas, which records each frame drawn on it as a line.
		Canvas canvas = engine.getSurfaceHolder().lockCanvas();
		String[] frames = Shadow.<ShadowLegacyCanvas>extract(canvas).getDescription().split("\n");
		// There is one line per draw: one on becoming visible, max + 1 from the loop and two after
		// the tempo change.
		assertEquals(max + 4, frames.length);
		DisplayMetrics screen = service.getResources().getDisplayMetrics();
		// frames[max] is the draw after wrapping back to frame 1; each bitmap is stretched to the
		// full screen size with filtering.
		assertEquals("Bitmap scaled to " + screen.widthPixels + " x " + screen.heightPixels + " with filter true", frames[max]);
	}

	@Test
	public void stopsWhenHiddenOrDestroyed() throws Exception {
		start();
		engine.onVisibilityChanged(true);
		// Hiding right after the first draw leaves the counter at 2 however long the clock runs.
		engine.onVisibilityChanged(false);
		looper.idleFor(Duration.ofSeconds(1));
		assertEquals(2, nextFrame());

		// Showing the engine again draws frame 2 once; after onDestroy no further frame follows.
		engine.onVisibilityChanged(true);
		engine.onDestroy();
		looper.idleFor(Duration.ofSeconds(1));
		assertEquals(3, nextFrame());
	}
}
