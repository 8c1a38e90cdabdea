/*
 * Tests the settings screen reached through the launcher intent: its views, how the switches and
 * radios write AnonyShared_Pref, that saved choices show only when lock is on, the store link, and
 * back starting the locker.
 */
package com.im.zipperdiamondlockscreen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.widget.ImageView;
import android.widget.RadioButton;

import com.example.switchbutton.SwitchButton;
import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The settings screen, started as the launcher starts it. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

	private final Application app = RuntimeEnvironment.getApplication();
	private final AnonyShared_Pref pref = new AnonyShared_Pref(app);

	/** Opens the activity that the manifest names for the launcher intent. */
	@SuppressWarnings("unchecked")
	static Activity launch(Application app) throws Exception {
		// Robolectric answers this from the merged manifest; with no launcher activity it returns
		// null and the next line throws.
		Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		// Class.forName returns Class<?>, hence the unchecked cast to an activity class.
		Class<? extends Activity> main = (Class<? extends Activity>) Class
				.forName(intent.getComponent().getClassName());
		return Robolectric.buildActivity(main, intent).setup().get();
	}

	@Test
	public void launcherOpensSettingsWithItsViews() throws Exception {
		Activity activity = launch(app);
		assertTrue(activity instanceof Anony_Setting);
		assertTrue(activity.findViewById(R.id.adView) instanceof AdView);
		assertTrue(activity.findViewById(R.id.sb_lock) instanceof SwitchButton);
		assertTrue(activity.findViewById(R.id.sb_sound) instanceof SwitchButton);
		assertNotNull((RadioButton) activity.findViewById(R.id.radio0));
		assertNotNull((RadioButton) activity.findViewById(R.id.radio1));
		assertNotNull(((ImageView) activity.findViewById(R.id.imgmoreapps)).getDrawable());
	}

	@Test
	public void switchesWriteLockAndSound() throws Exception {
		Activity activity = launch(app);
		// Both switches start unchecked with fresh preferences, so the first click writes true and
		// the second writes false.
		activity.findViewById(R.id.sb_lock).performClick();
		activity.findViewById(R.id.sb_sound).performClick();
		assertTrue(pref.loadLock());
		assertTrue(pref.loadSound());
		activity.findViewById(R.id.sb_lock).performClick();
		activity.findViewById(R.id.sb_sound).performClick();
		assertFalse(pref.loadLock());
		assertFalse(pref.loadSound());
	}

	@Test
	public void radiosWriteTheTheme() throws Exception {
		Activity activity = launch(app);
		// radio1 writes theme1 as false and radio0 writes it back as true.
		activity.findViewById(R.id.radio1).performClick();
		assertFalse(pref.loadTheme1());
		activity.findViewById(R.id.radio0).performClick();
		assertTrue(pref.loadTheme1());
	}

	@Test
	public void savedChoicesShownOnlyWithLockOn() throws Exception {
		pref.savesound(true);
		pref.savetheme1(false);
		// Sound and theme are saved but lock is off, so the switch and both radios stay unchecked.
		Activity off = launch(app);
		assertFalse(((SwitchButton) off.findViewById(R.id.sb_sound)).isChecked());
		assertFalse(((RadioButton) off.findViewById(R.id.radio0)).isChecked());
		assertFalse(((RadioButton) off.findViewById(R.id.radio1)).isChecked());

		pref.savelock(true);
		// With lock on, every saved choice is restored, including radio1 for theme1 false.
		Activity on = launch(app);
		assertTrue(((SwitchButton) on.findViewById(R.id.sb_lock)).isChecked());
		assertTrue(((SwitchButton) on.findViewById(R.id.sb_sound)).isChecked());
		assertTrue(((RadioButton) on.findViewById(R.id.radio1)).isChecked());
		assertFalse(((RadioButton) on.findViewById(R.id.radio0)).isChecked());
	}

	@Test
	public void moreAppsOpensTheStore() throws Exception {
		launch(app).findViewById(R.id.imgmoreapps).performClick();
		Intent next = shadowOf(app).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, next.getAction());
		// The more-apps image opens a market details URI with ACTION_VIEW.
		assertEquals("market://details?id=com.example.moreapps", next.getDataString());
	}

	@Test
	public void backStartsLockerAndCloses() throws Exception {
		Activity activity = launch(app);
		// Back starts Anonymous_Locker, which then starts or stops the service from the lock flag.
		activity.onBackPressed();
		assertEquals(Anonymous_Locker.class.getName(),
				shadowOf(app).getNextStartedActivity().getComponent().getClassName());
		assertTrue(activity.isFinishing());
	}
}
