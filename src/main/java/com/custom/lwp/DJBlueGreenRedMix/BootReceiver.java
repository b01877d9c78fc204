/*
 * On each broadcast it receives, creates an AdController with a fixed id and calls
 * loadNotification, ignoring the intent's contents.
 */
package com.custom.lwp.DJBlueGreenRedMix;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.pad.android.xappad.AdController;

public class BootReceiver extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
		AdController mycontroller = new AdController(context, "314148298");
		mycontroller.loadNotification();		

	}

}
