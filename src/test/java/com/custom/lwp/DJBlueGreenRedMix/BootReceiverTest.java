/*
 * Checks that the manifest sends the boot-completed broadcast to BootReceiver, and that handling
 * it loads a notification ad, seen through the log line the AdController stub writes.
 */
package com.custom.lwp.DJBlueGreenRedMix;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class BootReceiverTest {

	@Test
	public void bootCompletedLoadsAdNotification() {
		Application app = RuntimeEnvironment.getApplication();
		Intent boot = new Intent(Intent.ACTION_BOOT_COMPLETED);
		assertEquals(BootReceiver.class.getName(),
				app.getPackageManager().queryBroadcastReceivers(boot, 0).get(0).activityInfo.name);

		app.sendBroadcast(boot);
		// Broadcasts are delivered on the main looper, so it must be idled before the log is read.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("loadNotification 314148298", ShadowLog.getLogsForTag("AdController").get(0).msg);
	}
}
