/*
 * Banner listener set in WallpaperActivity.onCreate; its a() callback runs the superclass version,
 * then makes the owner's bannerAd visible.
 */
package com.cymenex.birdlivewallpaper;

import android.view.View;

final class BannerAdListener extends com.google.android.gms.ads.a_2{

    /** Banner Ads owner. */
    final WallpaperActivity owner;

    /** Initialize. */
    BannerAdListener(WallpaperActivity activity) {
        super();
        owner = activity;
    }

    @Override
    public final void a() {
        super.a();

            owner.bannerAd.setVisibility(View.VISIBLE);

    }
}
