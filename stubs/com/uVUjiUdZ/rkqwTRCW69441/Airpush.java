// Stand-in for an ad service's SDK (push, icon and smart wall ads): not the real SDK. Each call only
// logs that it was made; nothing is fetched or shown.
package com.uVUjiUdZ.rkqwTRCW69441;

import android.content.Context;
import android.util.Log;

public class Airpush {

	public Airpush(Context context) {
	}

	public void startPushNotification(boolean test) {
		Log.i("Airpush", "startPushNotification " + test);
	}

	public void startIconAd() {
		Log.i("Airpush", "startIconAd");
	}

	public void startSmartWallAd() {
		Log.i("Airpush", "startSmartWallAd");
	}
}
