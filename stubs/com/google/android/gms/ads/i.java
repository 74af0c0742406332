// Stand-in for the ad service's interstitial ad (obfuscated name kept as the app calls it); not the real ad SDK.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

/** Interstitial ad: a load completes later on the main looper, as a real one does; showing only logs. */
public final class i {

    final Context context;
    String adUnitId;
    a_2 listener;
    boolean loaded;

    public i(Context c) {
        context = c;
    }

    /** Sets the ad unit id. */
    public void a(String id) {
        adUnitId = id;
    }

    /** Loads an ad and tells the listener once it has loaded. */
    public void a(d_2 request) {
        // Always loads; real interstitial loads can fail.
        new Handler(Looper.getMainLooper()).post(() -> {
            loaded = true;
            if (listener != null) {
                listener.a();
            }
        });
    }

    /** Sets the listener. */
    public void a(a_2 l) {
        listener = l;
    }

    /** Whether an ad has loaded. */
    public boolean a() {
        return loaded;
    }

    /** Shows the loaded ad; here it is only logged. */
    public void b() {
        // Only logs; the real interstitial shows a full-screen ad.
        Log.i("Ads", "interstitial shown: " + adUnitId);
    }
}
