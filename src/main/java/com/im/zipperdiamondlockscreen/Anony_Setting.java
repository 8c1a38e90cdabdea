/*
 * Settings screen that shows ads, loads the saved lock, sound and theme choices into its controls
 * and writes each change straight to AnonyShared_Pref. The lock and sound switches save on every
 * toggle. The two theme radio buttons save through onRadioButtonClicked. Pressing back hands
 * control to Anonymous_Locker, which starts or stops the lock service according to the saved lock
 * flag.
 */
package com.im.zipperdiamondlockscreen;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RadioButton;

import com.example.switchbutton.SwitchButton;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class Anony_Setting extends Activity implements
		CompoundButton.OnCheckedChangeListener {

	private SwitchButton anonylockbtn, btnsound;
	private boolean anonylockscreen = false;
	private boolean anonysound = false;
	private boolean anonymoustheme1 = true;

	AnonyShared_Pref mshared;
	RadioButton radiothm1, radiotheme2;
	ImageView imgmoreapps;

	private InterstitialAd interstitial;
	private InterstitialAd interstitialAds = null;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.settinganony_custom);
		AdView adView = this.findViewById(R.id.adView);
		AdRequest adRequest = new AdRequest.Builder().build();
		adView.loadAd(adRequest);
		
		interstitialAds = new InterstitialAd(this);
		interstitialAds.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
		// Both interstitials are loaded with the same request. This one is kept for the back
		// press; the one below is shown as soon as it finishes loading.
		interstitialAds.loadAd(adRequest);
		
		interstitial = new InterstitialAd(this);
		interstitial.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
		interstitial.loadAd(adRequest);
		interstitial.setAdListener(new AdListener() {

			@Override
			public void onAdLoaded() {
				// Call displayInterstitial() function
				displayInterstitial();
			}

		});
	

		mshared = new AnonyShared_Pref(Anony_Setting.this);

		anonylockbtn = findViewById(R.id.sb_lock);
		btnsound = findViewById(R.id.sb_sound);

		radiothm1 = findViewById(R.id.radio0);
		radiotheme2 = findViewById(R.id.radio1);
		imgmoreapps = findViewById(R.id.imgmoreapps);		
		imgmoreapps.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View view) {
						try {
							startActivity(new Intent(Intent.ACTION_VIEW,
									Uri.parse("market://details?id=com.example.moreapps")));
						} catch (Exception e) {
						}

					}
				});

		// Stored values are set on the controls before any listener is attached, so restoring them
		// does not write back to preferences. Sound and theme are only restored when the lock flag
		// is true.
		if (mshared.loadLock()) {
			anonylockbtn.setChecked(true);

			if (mshared.loadSound()) {
				btnsound.setChecked(true);
			}

			if (mshared.loadTheme1())
				radiothm1.setChecked(true);
			else
				radiotheme2.setChecked(true);

		}

		anonylockbtn
				.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
					@Override
					public void onCheckedChanged(CompoundButton buttonView,
							boolean isChecked) {
						anonylockscreen = isChecked;
						mshared.savelock(anonylockscreen);

					}
				});

		btnsound.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged(CompoundButton buttonView,
					boolean isChecked) {
				anonysound = isChecked;
				mshared.savesound(anonysound);

			}
		});


	}

	/**
	 * Receives the clicked RadioButton. radio0 selects theme one and radio1 selects theme two. The
	 * current field value is saved in either case: for example, tapping radio1 while it is checked
	 * stores false.
	 */
	public void onRadioButtonClicked(View view) {

		// Is the button now checked?
		boolean checked = ((RadioButton) view).isChecked();
		switch (view.getId()) {
		case R.id.radio0:
			if (checked)
				anonymoustheme1 = true;
			mshared.savetheme1(anonymoustheme1);
			break;
		case R.id.radio1:
			if (checked)
				anonymoustheme1 = false;
			mshared.savetheme1(anonymoustheme1);
			break;

		}
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

	}

	@Override
	public void onBackPressed() {
		// The interstitial is shown only if its load has finished; otherwise the screen leaves
		// without an ad.
		if (interstitialAds.isLoaded()) {
			interstitialAds.show();
		}
		// Anonymous_Locker reads the lock flag that was just saved, starts or stops the lock
		// service, then finishes itself.
		Intent i = new Intent(getApplicationContext(), Anonymous_Locker.class);
		startActivity(i);
		finish();
		super.onBackPressed();
	}
	
	public void displayInterstitial() {
		if (interstitial.isLoaded()) {
			interstitial.show();
		}
	}
}
