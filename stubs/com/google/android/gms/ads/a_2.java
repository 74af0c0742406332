// Stand-in for the ad service's listener (obfuscated name kept as the app calls it); not the real ad SDK.
package com.google.android.gms.ads;

/** Ad listener: a() when an ad has loaded, a(int) when loading failed. */
public class a_2 {

    public void a() {
    }

    public void a(int reason) {
    }
}
