/*
 * Stores three boolean settings (lock enabled, sound, first theme) in one SharedPreferences file,
 * shared through static fields by every instance. Each save method fetches the file again and
 * commits one key synchronously. Each load method fetches it again and returns the stored value or
 * a fixed default. A constructor must have run at least once before any save or load, because
 * those read the static context it sets.
 */
package com.im.zipperdiamondlockscreen;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;

@SuppressLint("CommitPrefEdits")
public class AnonyShared_Pref {

	private static SharedPreferences.Editor editor;
	private static Context _context;
	public static int PRIVATE_MODE = 0;
	public static final String PREFER_NAME = "Prefrences";
	public static SharedPreferences pref;

	/**
	 * The application context is kept in a static field, so the latest instance's context is used
	 * by every instance and no Activity is held.
	 */
	public AnonyShared_Pref(Context context) {
		_context = context.getApplicationContext();
		// A mode of 0 is Context.MODE_PRIVATE, so only this app can read the file.
		pref = _context.getSharedPreferences(PREFER_NAME, PRIVATE_MODE);
		editor = pref.edit();
	}

	public void savelock(Boolean lock) {

		pref = _context.getSharedPreferences(PREFER_NAME, PRIVATE_MODE);
		SharedPreferences.Editor editor = pref.edit();
		editor.putBoolean("lock", lock);
		// commit() writes before returning, so a later load from another screen sees the new
		// value.
		editor.commit();

	}

	public void savesound(Boolean sound) {

		pref = _context.getSharedPreferences(PREFER_NAME, PRIVATE_MODE);
		SharedPreferences.Editor editor = pref.edit();
		editor.putBoolean("sound", sound);
		editor.commit();

	}

	
	public void savetheme1(Boolean theme) {

		pref = _context.getSharedPreferences(PREFER_NAME, PRIVATE_MODE);
		SharedPreferences.Editor editor = pref.edit();
		editor.putBoolean("theme1", theme);
		editor.commit();

	}

	

	public Boolean loadLock() {
		pref = _context.getSharedPreferences(PREFER_NAME, PRIVATE_MODE);
		return pref.getBoolean("lock", false);
	}

	public Boolean loadSound() {
		pref = _context.getSharedPreferences(PREFER_NAME, PRIVATE_MODE);
		return pref.getBoolean("sound", false);
	}

	public Boolean loadTheme1() {
		pref = _context.getSharedPreferences(PREFER_NAME, PRIVATE_MODE);
		// Theme one is the default, so when nothing is saved the first radio button and the first
		// image set are used.
		return pref.getBoolean("theme1", true);
	}

}
