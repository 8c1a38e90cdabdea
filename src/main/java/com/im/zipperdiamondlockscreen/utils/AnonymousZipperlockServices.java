package com.im.zipperdiamondlockscreen.utils;

import android.app.Service;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.IBinder;

/**
 * Keeps an AnonymousZipReceiver registered for screen off and screen on while it runs. Those
 * broadcasts reach only receivers registered at run time.
 */
public class AnonymousZipperlockServices extends Service {

    private AnonymousZipReceiver receiver;

    @Override
    public IBinder onBind(Intent intent) {
        // The service is only started, never bound.
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        IntentFilter filter = new IntentFilter(Intent.ACTION_SCREEN_OFF);
        filter.addAction(Intent.ACTION_SCREEN_ON);
        receiver = new AnonymousZipReceiver();
        // Must stay paired with the unregister in onDestroy, or the receiver outlives the service
        // that holds it.
        registerReceiver(receiver, filter);
    }

    @Override
    public void onDestroy() {
        unregisterReceiver(receiver);
        super.onDestroy();
    }
}
