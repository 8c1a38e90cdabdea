/*
 * Lock screen shown over the keyguard that unlocks when the user drags a zipper picture from its
 * head down past mid-screen. onCreate sets up the window, the theme's first image and the band
 * geometry derived from the screen size. onTouchEvent then moves through seven flags, each set
 * only after the one before it, and swaps the background image for each band the finger enters. On
 * the last band it finishes the activity, with an optional sound. Releasing, or straying outside
 * the bands, resets the image and all flags after 500 ms, and a call going off-hook also finishes
 * the screen.
 */
package com.im.zipperdiamondlockscreen;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.KeyguardManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.im.zipperdiamondlockscreen.utils.AnonymousZipperlockServices;

import java.util.Calendar;
import java.util.Timer;
import java.util.TimerTask;

public class Anonymous_Anime extends Activity implements View.OnTouchListener {

	/**
	 * Last touch y, kept across events; x is truncated to an int.
	 */
	float y;
	float z;
	protected int soundId;
	AnonyShared_Pref shrd;
	Timer timer;

	RelativeLayout zipper;
	private Handler handler;
	IntentFilter filter;
	StateListener phoneStateListener;

	float divlower, ziplower, zipmiduper, zipmid, zipduper, zipposition,
			zipcenter1, zipcenter2;
	int top, height, width, x;
	/**
	 * Drag progress flags, a through g, each needing the previous one; they are cleared only by
	 * the delayed reset.
	 */
	private boolean aflag, bflag, cflag, dflag, eflag, fflag, gflag;
	public static final int interval = 1000;

	@Override
	@SuppressLint({ "SimpleDateFormat", "NewApi" })
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The keyguard-dialog window type together with show-when-locked lets this window appear
		// above the lock screen, and the flags keep the display on while it is shown.
		getWindow().setType(WindowManager.LayoutParams.TYPE_KEYGUARD_DIALOG);
		getWindow().addFlags(
				WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED
						| WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

		setContentView(R.layout.anonymouslock_activity);

		AdView adView = this.findViewById(R.id.adView);
		AdRequest adRequest = new AdRequest.Builder().build();
		adView.loadAd(adRequest);
	
		shrd = new AnonyShared_Pref(Anonymous_Anime.this);

		soundId = R.raw.soundclip;

		zipper = this.findViewById(R.id.ziper);

		if (shrd.loadTheme1()) {
			zipper.setBackgroundResource(R.drawable.aa);
		} else {
			zipper.setBackgroundResource(R.drawable.a1);
		}

		zipper.setOnTouchListener(this);

		KeyguardManager keyman = (KeyguardManager) getSystemService(Activity.KEYGUARD_SERVICE);
		KeyguardManager.KeyguardLock lock = keyman.newKeyguardLock("keyguard");
		// The system keyguard is disabled so that this zipper screen is the one the user meets.
		lock.disableKeyguard();

		if (getIntent() != null) {
			if (getIntent().hasExtra("kill")) {
				// An extra "kill" equal to 1 finishes the activity, but the rest of onCreate still
				// runs before it closes.
				if (getIntent().getExtras().getInt("kill") == 1) {
					finish();
				}
			}
		}

		try {

			startService(new Intent(this, AnonymousZipperlockServices.class));
			phoneStateListener = new StateListener();
			TelephonyManager telephonyManager = (TelephonyManager) this
					.getSystemService(Context.TELEPHONY_SERVICE);
			telephonyManager.listen(phoneStateListener,
					PhoneStateListener.LISTEN_CALL_STATE);

		} catch (Exception e) {

		}

		if (timerTaskUpdate == null) {
			// The runnable only reposts itself every interval (1000 ms) on the main thread.
			// Removing it before posting keeps a single copy queued.
			timerTaskUpdate = new Runnable() {
				@Override
				public void run() {
					handler.postDelayed(this, interval);

				}

			};
		}
		if (handler == null) {
			handler = new Handler();
		}
		handler.removeCallbacks(timerTaskUpdate);
		handler.postDelayed(timerTaskUpdate, interval);

		filter = new IntentFilter(Intent.ACTION_SCREEN_ON);
		filter.addAction(Intent.ACTION_SCREEN_OFF);

		DisplayMetrics dimension = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dimension);
		height = dimension.heightPixels;
		width = dimension.widthPixels;

		// Worked example for a 1080 x 1920 display with top at 0: the head's x-range is 240 to
		// 840, zipmid is 960, zipmiduper is 960, zipduper is 160, ziplower is 960 and divlower is
		// 192.
		top = zipper.getTop();
		zipcenter1 = (width / 2 - 300);
		zipcenter2 = (width / 2 + 300);
		zipmid = (height / 2);
		zipmiduper = zipmid - top;
		ziplower = height - zipmid;

		zipduper = zipmiduper / 6;
		divlower = ziplower / 5;

	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {

		boolean handled = true;
		x = (int) event.getX();
		y = event.getY();

		switch (event.getActionMasked()) {

		case MotionEvent.ACTION_DOWN:

			// With the example numbers, a press starts the drag only if x is in (240, 840) and y
			// is in (0, 320), which is two zipduper bands below top.
			if ((x > zipcenter1 && x < zipcenter2)
					&& (y > top && y < (top + zipduper + zipduper ))) {

				if (shrd.loadTheme1()) {
					zipper.setBackgroundResource(R.drawable.aa);
				} else {
					zipper.setBackgroundResource(R.drawable.a1);
				}
				aflag = true;
				break;

			}
			// a press away from the zipper head is handled like a move

		case MotionEvent.ACTION_MOVE:

			// Each step needs the previous flag and a y-band one zipduper lower. With zipduper 160
			// the bands are (0,320), (320,480], (480,640], (640,800], (800,960] and (960,1120].
			// The bands do not overlap, so y alone picks the branch among the steps already
			// unlocked.
			if (aflag && (x > zipcenter1 && x < zipcenter2)
					&& (y > top && y < (top + zipduper + zipduper))) {

				if (shrd.loadTheme1()) {
					zipper.setBackgroundResource(R.drawable.ab);
				} else {
					zipper.setBackgroundResource(R.drawable.a2);
				}
				bflag = true;
				break;

			} else if (bflag
					&& (x > zipcenter1 && x < zipcenter2)
					&& (y > (top + zipduper + zipduper) && y <= (top + zipduper
							+ zipduper + zipduper))) {

				if (shrd.loadTheme1()) {
					zipper.setBackgroundResource(R.drawable.ac);
				} else {
					zipper.setBackgroundResource(R.drawable.a3);
				}

				cflag = true;
				break;

			} else if (cflag
					&& (x > zipcenter1 && x < zipcenter2)
					&& (y > (top + zipduper + zipduper + zipduper) && y <= (top
							+ zipduper + zipduper + zipduper + zipduper))) {

				if (shrd.loadTheme1()) {
					zipper.setBackgroundResource(R.drawable.ad);
				} else {
					zipper.setBackgroundResource(R.drawable.a4);
				}

				dflag = true;
				break;

			} else if (dflag
					&& (x > zipcenter1 && x < zipcenter2)
					&& (y > (top + zipduper + zipduper + zipduper + zipduper) && y <= (top
							+ zipduper + zipduper + zipduper + zipduper + zipduper))) {

				if (shrd.loadTheme1()) {
					zipper.setBackgroundResource(R.drawable.ae);
				} else {
					zipper.setBackgroundResource(R.drawable.a5);
				}

				eflag = true;
				break;

			} else if (eflag
					&& (x > zipcenter1 && x < zipcenter2)
					&& (y > (top + zipduper + zipduper + zipduper + zipduper + zipduper) && y <= (top
							+ zipduper + zipduper + zipduper + zipduper + zipduper + zipduper))) {

				if (shrd.loadTheme1()) {
					zipper.setBackgroundResource(R.drawable.af);
				} else {
					zipper.setBackgroundResource(R.drawable.a6);
				}

				fflag = true;
				break;

			}

			else if (fflag
					&& (x > zipcenter1 && x < zipcenter2)
					&& (y > (top + zipduper + zipduper + zipduper + zipduper + zipduper + zipduper) && y <= (top
							+ zipduper + zipduper + zipduper + zipduper + zipduper + zipduper + zipduper))) {

				if (shrd.loadTheme1()) {
					zipper.setBackgroundResource(R.drawable.ag);
				} else {
					zipper.setBackgroundResource(R.drawable.a7);
				}

				gflag = true;
				break;

			}

			else if (gflag && (x > zipcenter1 && x < zipcenter2)
					&& (y > zipmid && y <= (zipmid + divlower + divlower))) {

				if (shrd.loadTheme1()) {
					zipper.setBackgroundResource(R.drawable.ah);
				} else {
					zipper.setBackgroundResource(R.drawable.a8);
				}
				playSound();
				finish();
				handled = false;
				break;

			}
			// no zipper step matched: reset as on release

		case MotionEvent.ACTION_UP:
			// The reset is posted for 500 ms later, so the last zipper image stays visible briefly
			// before the first image returns.
			new Handler().postDelayed(new Runnable() {
				@Override
				public void run() {

					if (shrd.loadTheme1()) {
						zipper.setBackgroundResource(R.drawable.aa);
					} else {
						zipper.setBackgroundResource(R.drawable.a1);
					}

					aflag = false;
					bflag = false;
					cflag = false;
					dflag = false;
					eflag = false;
					fflag = false;
					gflag = false;
				}
			}, 500);
			// also passed on to the default handling

		default:
			handled = super.onTouchEvent(event);
			break;
		}
		return handled;

	}

	@Override
	public void onBackPressed() {




	}

	private Runnable timerTaskUpdate;

	@Override
	protected void onStart() {
		super.onStart();

		// A new Timer is made on every start and cancelled in onStop, so each start needs a
		// matching stop.
		timer = new Timer("DigitalClock");

		Calendar calendar = Calendar.getInstance();
		Runnable updateTask = new Runnable() {
			public void run() {
			}

		};

		// Delay to the next whole second: at 250 ms past a second, the first run comes after 749
		// ms, then one every 1000 ms.
		int millisToNextSec = 999 - calendar.get(Calendar.MILLISECOND);
		timer.scheduleAtFixedRate(new TimerTask() {
			public void run() {
				runOnUiThread(updateTask);
			}
		}, millisToNextSec, interval);

	}

	@Override
	protected void onResume() {
		super.onResume();

	}

	@Override
	public boolean dispatchKeyEvent(KeyEvent event) {
		// Volume and power keys are consumed. Every other key returns false without calling super,
		// so this activity dispatches no key event any further.
		if ((event.getKeyCode() == KeyEvent.KEYCODE_VOLUME_DOWN)
				|| (event.getKeyCode() == KeyEvent.KEYCODE_VOLUME_UP)
				|| (event.getKeyCode() == KeyEvent.KEYCODE_POWER))
			return true;

		return false;
	}

	@Override
	protected void onStop() {
		super.onStop();
		timer.cancel();

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Removes the repeating runnable and stops call-state updates to this listener once the
		// activity is destroyed.
		handler.removeCallbacks(timerTaskUpdate);
		if (phoneStateListener != null)
			((TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE)).listen(
					phoneStateListener, PhoneStateListener.LISTEN_NONE);

	}

	@SuppressLint("ClickableViewAccessibility")
	@Override
	public boolean onTouch(View v, MotionEvent event) {

		// Returns false, so touches on the zipper view are not consumed by this listener.
		return false;
	}

	private void playSound() {
		// Plays only when the sound setting is on. The player releases itself on completion and
		// plays once at 0.3 volume on both channels.
		if (shrd.loadSound()) {
			Log.d("*****", "sound is called");

			final MediaPlayer mp = MediaPlayer
					.create(this.getBaseContext(), soundId);
			mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {

				@Override
				public void onCompletion(MediaPlayer player) {
					mp.release();

				}
			});

			mp.setLooping(false); 

			float volume = 0.3f;
			mp.setVolume(volume, volume);
			mp.start();
		} else {
			Log.d("*****", "sound is  not   called");
		}

	}

	class StateListener extends PhoneStateListener {

		@Override
		public void onCallStateChanged(int state, String incomingNumber) {
			super.onCallStateChanged(state, incomingNumber);
			// CALL_STATE_OFFHOOK means a call is active, either dialed or answered, and finishing
			// then gets the lock screen out of the way. Other call states are ignored.
			switch (state) {
			case TelephonyManager.CALL_STATE_OFFHOOK:
				System.out.println("Call Activity");
				finish();
				break;
			}

		}

	}

}
