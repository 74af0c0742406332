/*
 * Abstract holder of one static wake lock that WakeLockReceiver replaces, acquires and releases.
 */
package com.cymenex.birdlivewallpaper;

import android.os.PowerManager;

public abstract class WakeLockHolder {

    static PowerManager.WakeLock wakeLock;
}
