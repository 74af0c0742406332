// Stand-in for the ad service's request (obfuscated name kept as the app calls it); not the real ad SDK.
package com.google.android.gms.ads;

/** An ad request. */
public final class d_2 {
}
