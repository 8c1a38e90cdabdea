/*
 * Launches the Anonymous_Anime activity whenever the screen turns off, turns on, or the device
 * finishes booting, and records in a static flag whether the screen was last reported off or on.
 */
package com.im.zipperdiamondlockscreen.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.im.zipperdiamondlockscreen.Anonymous_Anime;

public class AnonymousZipReceiver extends BroadcastReceiver {
    /**
     * Starts true, goes false on screen off and back to true on screen on; boot leaves it
     * unchanged.
     */
    public static boolean screen = true;
    @Override
    public void onReceive(Context context, Intent intent) {
        if(intent.getAction().equals(Intent.ACTION_SCREEN_OFF)){
            screen = false;
            Intent in = new Intent(context, Anonymous_Anime.class);
            // A receiver's context is not an activity, so starting an activity from it needs a new
            // task.
            in.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(in);
            Log.d("Screen Test", "OFF");

        }
        else if(intent.getAction().equals(Intent.ACTION_SCREEN_ON)){

            screen = true;
            Intent in = new Intent(context, Anonymous_Anime.class);
            in.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(in);
            Log.d("Screen Test", "ON");
        }
        else if(intent.getAction().equals(Intent.ACTION_BOOT_COMPLETED)) {
            // Boot relaunches the activity without touching the screen flag.
            Intent in = new Intent(context, Anonymous_Anime.class);
            in.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(in);

        }

    }
}
