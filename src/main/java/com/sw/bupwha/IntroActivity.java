package com.sw.bupwha;

import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.View;
import android.widget.LinearLayout;

import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Splash screen that moves on to MainActivity after INTRO_SLEEP_TIME or on tap, whichever comes
 * first.
 */
public class IntroActivity extends Activity {
	
	private Timer mTimer;
	private TimerTask mTimerTask;
	private final int INTRO_SLEEP_TIME = 1500;
	private final AtomicBoolean isGoing = new AtomicBoolean(false);
	private LinearLayout mLlIntroImg;
	
	//-----------------------[Override 영역]-----------------------//
	
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_intro);
		mLlIntroImg = findViewById(R.id.intro_main_img);

		checkAppVersion();
	}
	
	@Override
	protected void onDestroy() {
		// Back during the splash, or leaving it any other way, drops the pending task and ends the
		// Timer's thread.
		mTimer.cancel();
		super.onDestroy();
	}
	
	//-----------------------[Private Method 영역]-----------------------//

	private void checkAppVersion() {
		startTimer();
	}
	
	//-----------------------[Event Method 영역]-----------------------//
	
	public void onClickIntroEnd(View v){
		// Checked and set in one step, as the timer task does, so only the first of the two opens
		// MainActivity.
		if(isGoing.getAndSet(true)) return;
		checkUserInfo();
	}
	
	//-----------------------[Private Method 영역]-----------------------//
	
	private void startTimer(){
		mTimerTask = new TimerTask() {
			@Override
			public void run() {
				if(!isGoing.getAndSet(true)){
					checkUserInfo();
				}
			}
		};
		mTimer = new Timer();
		// Fires once, 1500 ms after onCreate, on the Timer's own thread rather than the UI thread.
		mTimer.schedule(mTimerTask, INTRO_SLEEP_TIME);
	}
	
	private void checkUserInfo() {
		goMainActivity();
	}
	
	private void goMainActivity() {
		Intent main = new Intent(this, MainActivity.class);
		// finish() removes the intro, so Back from the main screen does not return to it.
		main.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		startActivity(main);
		finish();
	}
	
	//-----------------------[Inner Class 영역]-----------------------//
	protected class StopThread extends AsyncTask<String, Integer, Long> {
        public StopThread() {
        }

        protected Long doInBackground(final String... strData) {
			SystemClock.sleep(INTRO_SLEEP_TIME);
			publishProgress();
			return null;
		}

		protected void onProgressUpdate(final Integer... progress) {
			if (!isGoing.getAndSet(true)) {
				checkUserInfo();
			}
		}

        @Override
        protected void onCancelled() {
            if (!isGoing.getAndSet(true)) {
            	checkUserInfo();
            }
            super.onCancelled();
        }

	}
	
}
