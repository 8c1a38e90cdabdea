/*
 * Tests drive the lock screen under Robolectric, building it from the exact intent the receiver
 * starts on screen off, then reading which drawable the zipper view's background came from after
 * each touch. Preferences are written through AnonyShared_Pref before the activity opens, because
 * theme and sound choose the frames and the player. The helpers chain: lockIntent feeds open,
 * touch feeds drag, and frame reads the result. Each test gets a fresh application from
 * Robolectric, so it starts from default preferences.
 */
package com.im.zipperdiamondlockscreen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.telephony.TelephonyManager;
import android.view.KeyEvent;
import android.view.MotionEvent;

import com.im.zipperdiamondlockscreen.utils.AnonymousZipReceiver;
import com.im.zipperdiamondlockscreen.utils.AnonymousZipperlockServices;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;

/** The lock screen, opened as the receiver opens it on screen off. */
@RunWith(RobolectricTestRunner.class)
public class LockScreenTest {

	private final Application app = RuntimeEnvironment.getApplication();
	/**
	 * Shares the test's application, so values saved here are what the activity reads when it is
	 * created.
	 */
	private final AnonyShared_Pref pref = new AnonyShared_Pref(app);

	/**
	 * Runs the receiver directly rather than broadcasting, then takes the activity it started, so
	 * flags and component match the real path; the returned intent is consumed from Robolectric's
	 * started queue, and a receiver that started nothing would yield null.
	 */
	private Intent lockIntent() {
		new AnonymousZipReceiver().onReceive(app, new Intent(Intent.ACTION_SCREEN_OFF));
		return shadowOf(app).getNextStartedActivity();
	}

	/**
	 * Extras are merged onto the receiver's intent, so a flag such as "kill" travels with it;
	 * setup runs the lifecycle through resume before any assertion.
	 */
	private Activity open(Intent extra) {
		Intent intent = lockIntent();
		if (extra != null)
			intent.putExtras(extra);
		return Robolectric.buildActivity(Anonymous_Anime.class, intent).setup().get();
	}

	private static int frame(Activity activity) {
		// Compares resource ids rather than drawables, since each frame is set from a distinct
		// drawable resource.
		return shadowOf(activity.findViewById(R.id.ziper).getBackground()).getCreatedFromResId();
	}

	private static void touch(Activity activity, int action, float y) {
		// Down time and event time are both now, x is fixed at 160 and meta state is 0;
		// dispatching on the activity routes the event through the whole view tree.
		long now = SystemClock.uptimeMillis();
		activity.dispatchTouchEvent(MotionEvent.obtain(now, now, action, 160, y, 0));
	}

	/** Presses the head, then moves to each y in turn, checking the frame after each move. */
	private static void drag(Activity activity, float[] ys, int[] frames) {
		// The press at y 10 lies above the first band, so it starts the drag without expecting a
		// frame change.
		touch(activity, MotionEvent.ACTION_DOWN, 10);
		for (int i = 0; i < ys.length; i++) {
			touch(activity, MotionEvent.ACTION_MOVE, ys[i]);
			assertEquals("move to " + ys[i], frames[i], frame(activity));
		}
	}

	/**
	 * Seven y positions, one per frame step: a move into each band in turn should advance one
	 * frame, from the first frame after the resting one through to the last, after which the
	 * activity finishes.
	 */
	private static final float[] BANDS = { 20, 100, 140, 180, 220, 260, 300 };

	@Test
	public void opensOnThemeFrameAndStartsService() {
		Activity first = open(null);
		assertEquals(R.drawable.aa, frame(first));
		// Opening the lock screen also starts the service; this reads it from the started-services
		// queue.
		assertEquals(AnonymousZipperlockServices.class.getName(),
				shadowOf(app).getNextStartedService().getComponent().getClassName());
		pref.savetheme1(false);
		assertEquals(R.drawable.a1, frame(open(null)));
	}

	@Test
	public void unzipInOrderStepsFramesAndPlaysSound() {
		List<ShadowMediaPlayer> players = new ArrayList<>();
		// Every source gets a 300 ms duration and no preparation delay, so the shadow player can
		// be prepared and started.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(300, 0));
		// Records each player created, so the count proves a full unzip plays exactly one sound.
		ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
		pref.savesound(true);
		Activity activity = open(null);
		drag(activity, BANDS, new int[] { R.drawable.ab, R.drawable.ac, R.drawable.ad,
				R.drawable.ae, R.drawable.af, R.drawable.ag, R.drawable.ah });
		assertTrue(activity.isFinishing());
		assertEquals(1, players.size());
		assertEquals(ShadowMediaPlayer.State.STARTED, players.get(0).getState());
	}

	@Test
	public void themeTwoUnzipsSilentlyWithSoundOff() {
		List<ShadowMediaPlayer> players = new ArrayList<>();
		// No media info is registered because, with sound left at its default off, no player
		// should be created at all.
		ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
		pref.savetheme1(false);
		Activity activity = open(null);
		// The second theme uses the a2 to a8 frames where the first uses ab to ah.
		drag(activity, BANDS, new int[] { R.drawable.a2, R.drawable.a3, R.drawable.a4,
				R.drawable.a5, R.drawable.a6, R.drawable.a7, R.drawable.a8 });
		assertTrue(activity.isFinishing());
		assertTrue(players.isEmpty());
	}

	@Test
	public void dragThatJumpsAheadResetsAfterHalfASecond() {
		Activity activity = open(null);
		// Jumping from y 20 to 180 skips bands, so the frame stays on the first step instead of
		// advancing.
		drag(activity, new float[] { 20, 180 }, new int[] { R.drawable.ab, R.drawable.ab });
		touch(activity, MotionEvent.ACTION_MOVE, 300);
		assertFalse(activity.isFinishing());
		// Advancing the main looper by half a second runs the delayed reset, which returns the
		// view to its resting frame.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
		assertEquals(R.drawable.aa, frame(activity));
		// After the reset, moving without a new press leaves the frame at rest.
		touch(activity, MotionEvent.ACTION_MOVE, 100);
		assertEquals(R.drawable.aa, frame(activity));
	}

	@Test
	public void keysLeaveItOpen() {
		Activity activity = open(null);
		for (int key : new int[] { KeyEvent.KEYCODE_BACK, KeyEvent.KEYCODE_VOLUME_UP,
				KeyEvent.KEYCODE_VOLUME_DOWN, KeyEvent.KEYCODE_POWER }) {
			activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, key));
			activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, key));
		}
		// Calls back directly as well, covering the path that bypasses key dispatch.
		activity.onBackPressed();
		assertFalse(activity.isFinishing());
	}

	@Test
	public void offHookCallClosesIt() {
		Activity activity = open(null);
		// The shadow telephony manager notifies listeners as it changes state, so going off hook
		// should finish the activity with no looper idle.
		shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE))
				.setCallState(TelephonyManager.CALL_STATE_OFFHOOK);
		assertTrue(activity.isFinishing());
	}

	@Test
	public void killExtraClosesItAtOnce() {
		Intent kill = new Intent().putExtra("kill", 1);
		// An int extra of 1 makes the activity finish during setup.
		assertTrue(open(kill).isFinishing());
	}

	@Test
	public void stopCancelsClockTimerAndDestroyStopsTicks() {
		ActivityController<Anonymous_Anime> controller = Robolectric
				.buildActivity(Anonymous_Anime.class, lockIntent()).setup();
		// Reads the activity's timer field directly, before the stop cycle runs.
		Timer first = controller.get().timer;
		controller.pause().stop().start();
		// Timer.schedule throws IllegalStateException on a cancelled timer, so this proves stop
		// cancelled the first one.
		assertThrows(IllegalStateException.class, () -> first.schedule(new TimerTask() {
			public void run() {
			}
		}, 0));
		controller.stop().destroy();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
		// A zero duration means no task is left queued on the main looper after destroy.
		assertEquals(Duration.ZERO, shadowOf(Looper.getMainLooper()).getNextScheduledTaskTime());
	}
}
