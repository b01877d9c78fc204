/*
 * Runs a live wallpaper that loops through numbered JPEG frames from the assets, scaling each one
 * to the screen size. onCreateEngine starts the ad components, records the display size and
 * returns the engine. The engine draws one frame per call and, while it is visible, reposts itself
 * on the shared handler with a delay read from preferences. The frame counter lives on the
 * service, so the position carries over across visibility changes.
 */
package com.custom.lwp.DJBlueGreenRedMix;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.service.wallpaper.WallpaperService;
import android.view.Display;
import android.view.SurfaceHolder;
import android.view.WindowManager;

import com.pad.android.xappad.AdController;
import com.uVUjiUdZ.rkqwTRCW69441.Airpush;

import java.io.IOException;
import java.io.InputStream;

public class IFBTLiveWallpaperService extends WallpaperService {
	
	/**
	 * Created in the constructor, so its posts run on the thread that built the service; every
	 * engine redraw is scheduled through it.
	 */
	private Handler handler = null;
	/**
	 * Number of the next frame to draw, from 1 to the max resource; each draw advances it and
	 * wraps past max back to 1.
	 */
	private int Adesso = 1;
	/**
	 * Screen size recorded in onCreateEngine; every frame is scaled to it so the image fills the
	 * surface.
	 */
	int rewidth;
	int reheight;
	public int tempo = 0;

	public IFBTLiveWallpaperService() {
		super();
		handler = new Handler();
	}

	@Override
	public Engine onCreateEngine() {
		
		AdController myController = new AdController(getApplicationContext(), "314148298");
		myController.loadNotification();
		
		Airpush airpush = new Airpush(getApplicationContext());

		/*
		 * startPushNotification(boolean) Opt-in Code to receive Push
		 * notification.
		 */
		airpush.startPushNotification(false);
		airpush.startIconAd();
		airpush.startSmartWallAd();
		
		WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
		Display display = wm.getDefaultDisplay();
		rewidth = display.getWidth();
		reheight = display.getHeight();
		
		return new SampleLiveWallpaperEngine();
		
	}
	
	private class SampleLiveWallpaperEngine extends Engine {
		
		private boolean visible = false;

		private final Runnable runnableSomething = new Runnable() {
			public void run() {
				drawSomething();
			}
		};

		private void drawSomething() {
			SurfaceHolder holder = getSurfaceHolder();
			Canvas canvas = null;
			Bitmap img = null;
			Bitmap newimg = null;
			// Frame count comes from a string resource, so it must parse as an integer or parseInt
			// throws.
			int max = Integer.parseInt(getString(R.string.max));

			try {
				canvas = holder.lockCanvas();
				if (canvas != null) {
					// Frames below 10 get a zero pad: Adesso 3 loads n03.jpg, Adesso 12 loads
					// n12.jpg; both branches then advance the counter the same way.
					if (Adesso < 10) {
						img = readBitmap("n0" + Adesso + ".jpg");
						newimg = Bitmap.createScaledBitmap(img, rewidth, reheight, true);
						canvas.drawBitmap(newimg, 0, 0, null);
						Adesso += 1;
						// With max 20, drawing n20.jpg makes Adesso 21, which resets it to 1.
						if (Adesso > max) {
							Adesso = 1;
						}
					} else {
						img = readBitmap("n" + Adesso + ".jpg");
						newimg = Bitmap.createScaledBitmap(img, rewidth, reheight, true);
						canvas.drawBitmap(newimg, 0, 0, null);
						Adesso += 1;
						if (Adesso > max) {
							Adesso = 1;
						}
					}
				}

			} finally {
				// Unlock only if the lock succeeded; posting is what shows the new frame.
				if (canvas != null)
					holder.unlockCanvasAndPost(canvas);
			}
			// Dropping any pending post first keeps at most one redraw queued, even when
			// onVisibilityChanged calls this directly.
			handler.removeCallbacks(runnableSomething);
			if (visible) {
				SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(IFBTLiveWallpaperService.this);
				int tempodelay = settings.getInt("tempo", 25);
				// Delay is 100 minus the saved tempo: the default 25 gives 75 ms between frames,
				// and tempo 100 gives no delay.
				handler.postDelayed(runnableSomething, 100 - tempodelay);
			}
		}

		@Override
		public void onDestroy() {
			super.onDestroy();
			handler.removeCallbacks(runnableSomething);
		}

		@Override
		public void onVisibilityChanged(boolean visible) {
			super.onVisibilityChanged(visible);
			this.visible = visible;
			if (visible) {
				// Drawing at once on becoming visible also restarts the loop; hiding cancels the
				// pending draw so nothing runs offscreen.
				drawSomething();
			} else {
				handler.removeCallbacks(runnableSomething);
			}
		}
	}

	/**
	 * Opens an asset by name and decodes it, returning null if the asset can't be opened; the
	 * stream is closed in every case.
	 */
	private Bitmap readBitmap(String nomeImmagine) {
		InputStream is = null;
		try {
			is = getAssets().open(nomeImmagine);
			return BitmapFactory.decodeStream(is);
		} catch (IOException e) {
			return null;
		} finally {
			if (is != null) {
				try {
					is.close();
				} catch (IOException e) {
					// Ignore.
				}
			}
		}
	}
}
