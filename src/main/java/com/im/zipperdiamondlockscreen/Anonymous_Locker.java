/*
 * Relay activity with no content view: it starts the lock service when the saved lock flag is on,
 * stops it otherwise, and then finishes at once.
 */
package com.im.zipperdiamondlockscreen;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.im.zipperdiamondlockscreen.utils.AnonymousZipperlockServices;

public class Anonymous_Locker extends Activity {

	AnonyShared_Pref shrd;


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		shrd = new AnonyShared_Pref(this);

		if (shrd.loadLock()) {

			startService(new Intent(Anonymous_Locker.this,
					AnonymousZipperlockServices.class));

		} else {
			stopService(new Intent(Anonymous_Locker.this,
					AnonymousZipperlockServices.class));
		}

	// Finishing right away leaves no screen of this activity on the back stack.
	finish();
	}

}
