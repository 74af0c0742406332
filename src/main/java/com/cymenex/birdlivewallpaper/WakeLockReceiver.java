/*
 * Receiver that WallpaperActivity registers for ACTION_SCREEN_OFF. On each broadcast it releases
 * any stored lock, creates and acquires a full wake lock that wakes the device, then releases it
 * at once and clears the shared field. So the screen is turned back on, and ON_AFTER_RELEASE keeps
 * it on for the normal timeout.
 */
package com.cymenex.birdlivewallpaper;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.PowerManager;

final class WakeLockReceiver extends BroadcastReceiver {

    final WallpaperActivity owner;

    WakeLockReceiver(WallpaperActivity activity) {
        owner = activity;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        Context ctx = owner.getApplicationContext();

        // Any lock still held in the shared field is released before it is replaced.
        if (WakeLockHolder.wakeLock != null) {
            WakeLockHolder.wakeLock.release();
        }
        PowerManager pm = (PowerManager) ctx.getSystemService(Context.POWER_SERVICE);


            // ACQUIRE_CAUSES_WAKEUP turns the screen on at acquire, and ON_AFTER_RELEASE resets
            // the user activity timer at release.
            WakeLockHolder.wakeLock = pm.newWakeLock(
                    PowerManager.FULL_WAKE_LOCK
                    | PowerManager.ACQUIRE_CAUSES_WAKEUP
                    | PowerManager.ON_AFTER_RELEASE, "WakeLock");
            WakeLockHolder.wakeLock.acquire();


        if (WakeLockHolder.wakeLock != null) {
            WakeLockHolder.wakeLock.release();
        }
        // Clearing the field leaves nothing stored between broadcasts.
        WakeLockHolder.wakeLock = null;
    }

}
