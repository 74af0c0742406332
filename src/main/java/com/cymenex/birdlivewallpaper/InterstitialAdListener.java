/*
 * Interstitial listener attached by loadInterstitial. a() calls the superclass, then calls b() on
 * owner.interstitialAd when its a() returns true; a(int) only forwards to the superclass.
 */
package com.cymenex.birdlivewallpaper;

import android.content.Context;

final class InterstitialAdListener extends ContextAdListener {

    /** Interstitial Ads owner. */
    final WallpaperActivity owner;

    /** Initialize. */
    InterstitialAdListener(WallpaperActivity activity, Context c) {
        super(c);
        owner = activity;
    }

    @Override
    public final void a() {
        super.a();

            if (owner.interstitialAd.a()) {
                owner.interstitialAd.b();
            }


    }

    @Override
    public final void a(final int reason) {


        super.a(reason);


    }
}
