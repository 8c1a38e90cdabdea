/*
 * Tests the locker activity, the lock service and the receiver it registers by sending broadcasts
 * through the application and reading Robolectric's records of started activities and services.
 */
package com.im.zipperdiamondlockscreen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.im.zipperdiamondlockscreen.utils.AnonymousZipperlockServices;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

/** Anonymous_Locker, the lock service and the receiver it registers. */
@RunWith(RobolectricTestRunner.class)
public class LockServiceTest {

	private final Application app = RuntimeEnvironment.getApplication();

	private Intent broadcast(String action) {
		app.sendBroadcast(new Intent(action));
		// Broadcast delivery is queued on the main looper, so idling it lets receivers run before
		// the started activity is read.
		shadowOf(Looper.getMainLooper()).idle();
		return shadowOf(app).getNextStartedActivity();
	}

	static void assertStartsLockScreen(Intent started) {
		assertEquals(Anonymous_Anime.class.getName(), started.getComponent().getClassName());
		// Starting an activity from a non-activity context needs FLAG_ACTIVITY_NEW_TASK, so the
		// receiver's intent must carry it.
		assertTrue((started.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
	}

	@Test
	public void lockerStartsOrStopsServiceFromFlag() {
		// With lock on, the locker starts the service and finishes at once.
		new AnonyShared_Pref(app).savelock(true);
		Anonymous_Locker on = Robolectric.buildActivity(Anonymous_Locker.class).create().get();
		assertEquals(AnonymousZipperlockServices.class.getName(),
				shadowOf(app).getNextStartedService().getComponent().getClassName());
		assertTrue(on.isFinishing());

		new AnonyShared_Pref(app).savelock(false);
		Anonymous_Locker off = Robolectric.buildActivity(Anonymous_Locker.class).create().get();
		assertEquals(AnonymousZipperlockServices.class.getName(),
				shadowOf(app).getNextStoppedService().getComponent().getClassName());
		// The lock-off path only stops the service; null shows nothing was started.
		assertNull(shadowOf(app).getNextStartedService());
		assertTrue(off.isFinishing());
	}

	@Test
	public void runningServiceStartsLockScreenOnScreenOffAndOn() {
		ServiceController<AnonymousZipperlockServices> service = Robolectric
				.buildService(AnonymousZipperlockServices.class).create();
		assertStartsLockScreen(broadcast(Intent.ACTION_SCREEN_OFF));
		assertStartsLockScreen(broadcast(Intent.ACTION_SCREEN_ON));
		service.destroy();
		assertNull(broadcast(Intent.ACTION_SCREEN_OFF));
	}

	@Test
	public void bootStartsLockScreenThroughManifestReceiver() {
		// No service runs here, so the activity start must come from a receiver declared in the
		// manifest.
		assertStartsLockScreen(broadcast(Intent.ACTION_BOOT_COMPLETED));
	}
}
