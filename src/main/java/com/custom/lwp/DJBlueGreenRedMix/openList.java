/*
 * Shows the license text from a resource, then sends the user to the system live wallpaper chooser
 * whenever the activity is paused. Any touch-down shows a hint and finishes the activity, which
 * leads to onPause and so to the chooser.
 */
package com.custom.lwp.DJBlueGreenRedMix;

import android.app.Activity;
import android.app.WallpaperManager;
import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.widget.TextView;
import android.widget.Toast;

public class openList extends Activity {
	
	TextView txtLicenza;
	
	String lic;
	String nomevarapp;
	
	@Override
    public void onCreate(Bundle savedInstanceState) {    	
		super.onCreate(savedInstanceState);
        setContentView(R.layout.licenza);
        // App name is kept for the hint toasts.
        nomevarapp = getString(R.string.app_name);
        
        lic = getString(R.string.licenza);
        txtLicenza = (TextView)findViewById(R.id.mytxtlicenza);
        txtLicenza.setText(lic);       
    }
	
	@Override
	protected void onPause() {
		super.onPause();
		// Every pause, not only a finish, shows the hint, opens the chooser and closes this
		// screen.
		Toast.makeText(this, "Choose ''" + nomevarapp + "'' \n from the list to start the Live Wallpaper.", Toast.LENGTH_LONG).show();
		Intent vorrei = new Intent();
		vorrei.setAction(WallpaperManager.ACTION_LIVE_WALLPAPER_CHOOSER);
		startActivity(vorrei);		
		finish();
	}
	
	@Override
    public boolean onTouchEvent(MotionEvent evt) {
        if(evt.getAction() == MotionEvent.ACTION_DOWN) {
        	Toast.makeText(this, "Choose ''" + nomevarapp + "'' \n from the list to start the Live Wallpaper.", Toast.LENGTH_LONG).show();
    		// Finishing triggers onPause, so the hint toast appears twice before the chooser
    		// opens.
    		finish();
        }
        // Returning true consumes every touch event, not just the first press.
        return true;
    }

}
