/*
 * Preference row that stores an integer picked on a seek bar and shows three buttons that open
 * store pages in a WebView. The framework first calls onGetDefaultValue and onSetInitialValue,
 * which set oldValue; onCreateView then builds the bar at that value. Each move goes through
 * onProgressChanged, which rounds to the interval, asks the change listener and writes the result
 * to the shared preferences under this preference's key.
 */
package com.custom.lwp.DJBlueGreenRedMix;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.preference.Preference;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

public class SeekBarPreference extends Preference implements
		SeekBar.OnSeekBarChangeListener {

	/**
	 * Last accepted value: it seeds the bar in onCreateView and is restored when a change listener
	 * rejects a move.
	 */
	private float oldValue = 50;

	public SeekBarPreference(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public SeekBarPreference(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public SeekBarPreference(Context context) {
		super(context);
	}

	/**
	 * Label under the bar showing the current value; it is set in onCreateView, so progress
	 * changes must come after the view exists.
	 */
	private TextView monitorBox;

	/**
	 * El valor máximo que se puede elegir en el SeekBar
	 */
	public static int maximum = 100;

	/**
	 * El interval entre números elegibles en el SeekBar
	 */
	public static int interval = 1;

	@Override
	protected View onCreateView(ViewGroup parent) {
		LinearLayout layout = new LinearLayout(getContext());
		LinearLayout.LayoutParams mParam1 = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		mParam1.gravity = Gravity.CENTER;
		mParam1.weight = 1.0f;
		LinearLayout.LayoutParams mParam2 = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.FILL_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		mParam2.gravity = Gravity.CENTER;
		LinearLayout.LayoutParams mParam3 = new LinearLayout.LayoutParams(80,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		mParam3.gravity = Gravity.CENTER;
		layout.setPadding(15, 5, 10, 5);
		layout.setOrientation(LinearLayout.VERTICAL);
		TextView mSplashText = new TextView(getContext());
		mSplashText.setText(getTitle());
		mSplashText.setTextSize(22);
		mSplashText.setTypeface(Typeface.SANS_SERIF, Typeface.BOLD);
		mSplashText.setGravity(Gravity.LEFT);
		mSplashText.setLayoutParams(mParam1);
		SeekBar seek = new SeekBar(getContext());
		seek.setMax(maximum);
		seek.setProgress((int) oldValue);
		seek.setLayoutParams(mParam2);
		seek.setOnSeekBarChangeListener(this);
		monitorBox = new TextView(getContext());
		monitorBox.setTextSize(18);
		monitorBox.setTypeface(Typeface.MONOSPACE, Typeface.ITALIC);
		monitorBox.setLayoutParams(mParam3);
		monitorBox.setPadding(2, 5, 0, 0);
		monitorBox.setText(seek.getProgress() + "");
		
		Button bt = new Button(getContext());
		bt.setText("Rate this app");
		bt.setOnClickListener(clickme);
		
		Button bt2 = new Button(getContext());
		bt2.setText("View my other apps");
		bt2.setOnClickListener(clickme2);
		
		Button bt3 = new Button(getContext());
		bt3.setText("View my best app");
		bt3.setOnClickListener(clickme3);
			
		layout.addView(mSplashText);
		layout.addView(seek);
		layout.addView(monitorBox);
		layout.addView(bt);
		layout.addView(bt2);
		layout.addView(bt3);
		// Giving the root the widget_frame id lets the Preference framework treat this layout as
		// its widget area.
		layout.setId(android.R.id.widget_frame);
		return layout;
	}
	
	/**
	 * Each click handler casts the context to Activity, so this preference must be shown by an
	 * Activity or the cast throws; the WebView is laid over the whole content with 30 px of top
	 * padding.
	 */
	public View.OnClickListener clickme = new View.OnClickListener(){ 
        @Override 
        public void onClick(View v){ WebView wv= new WebView(getContext());
        wv.loadUrl("http://market.android.com/details?id=com.custom.lwp.DJBlueGreenRedMix"); 
        ((Activity) getContext()).addContentView(wv, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT));
        wv.setPadding( 0, 30, 0, 0);} };
        
    public View.OnClickListener clickme2 = new View.OnClickListener(){ 
	        @Override 
	        public void onClick(View v){ WebView wv= new WebView(getContext());
	        wv.loadUrl("http://market.android.com/search?q=sample developer"); 
	        ((Activity) getContext()).addContentView(wv, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT));
	        wv.setPadding( 0, 30, 0, 0);} };
        
    public View.OnClickListener clickme3 = new View.OnClickListener(){ 
		        @Override 
		        public void onClick(View v){ WebView wv= new WebView(getContext());
		        wv.loadUrl("http://market.android.com/details?id=com.custom.lwp.ElectrocardiogramOfHospital"); 
		        ((Activity) getContext()).addContentView(wv, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT));
		        wv.setPadding( 0, 30, 0, 0);} };

	@Override
	public void onProgressChanged(SeekBar seekBar, int progress,
			boolean fromUser) {
		final int current;
		// Snaps to the nearest multiple of interval: with interval 5, progress 37 gives 37/5 =
		// 7.4, which rounds to 7, so the value is 35.
		current = Math.round((float) progress / interval) * interval;

		// A listener that returns false vetoes the move, and the bar jumps back to the last
		// accepted value.
		if (!this.callChangeListener(current)) {

			seekBar.setProgress((int) oldValue);
			return;
		}

		seekBar.setProgress(current);
		oldValue = current;
		monitorBox.setText(String.valueOf(current));

		// Saved on every accepted move, not only when the touch ends.
		updatePreference(current);
	}

	@Override
	public void onStartTrackingTouch(SeekBar seek) {
	}

	@Override
	public void onStopTrackingTouch(SeekBar seek) {
	}

	@Override
	protected Object onGetDefaultValue(TypedArray ta, int index) {
		// Falls back to 50 when the attribute has no integer, then clamps it: 150 becomes 100 and
		// -5 becomes 0.
		final int dValue = ta.getInt(index, 50);
		return validateValue(dValue);
	}

	@Override
	protected void onSetInitialValue(boolean restoreValue, Object defaultValue) {
		int temp;

		// Restoring reads the stored value, or 50 if none is stored; otherwise the default is
		// written so the next launch restores it.
		if (restoreValue)
			temp = getPersistedInt(50);
		else
			temp = (Integer) defaultValue;

		if (!restoreValue)
			persistInt(temp);

		oldValue = temp;
	}

	/**
	 * Clamps to 0..maximum first, so only in-range values get rounded to the interval.
	 */
	private int validateValue(int value) {
		int ret;

		if (value > maximum) {
			ret = maximum;
		} else if (value < 0) {
			ret = 0;
		} else if (value % interval != 0)
			ret = Math.round((float) value / interval) * interval;
		else
			ret = value;

		return ret;
	}

	private void updatePreference(int newValue) {
		SharedPreferences.Editor editor = this.getEditor();
		editor.putInt(this.getKey(), newValue);
		// commit writes synchronously, so the wallpaper's next read of preferences sees the new
		// value.
		editor.commit();
	}

}
