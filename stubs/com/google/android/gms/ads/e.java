// Stand-in for the ad service's request builder (obfuscated name kept as the app calls it); not the real ad SDK.
package com.google.android.gms.ads;

/** Builds ad requests. */
public final class e {

    /** Builds the request. */
    public d_2 a() {
        return new d_2();
    }
}
