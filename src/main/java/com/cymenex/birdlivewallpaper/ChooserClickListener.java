/*
 * Handles the first main-screen button. It reloads the interstitial ad, then opens the live
 * wallpaper picker for this package's MyWallpaperService.
 */
package com.cymenex.birdlivewallpaper;

import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Build;
import android.view.View;

final class ChooserClickListener implements View.OnClickListener {

        /** Owner of the activity. */
        final WallpaperActivity owner;

        /** Point the owner.
         @param activity owner
         */
        ChooserClickListener(WallpaperActivity activity) {
            owner = activity;
        }

    @Override
    public final void onClick(View v) {

        //Loading interstitial ads
        // Requests a new interstitial before handing off to the wallpaper picker.
        owner.loadInterstitial(owner.interstitialAdUnitId);

        Intent gallery;
        // From API 16 on, ACTION_CHANGE_LIVE_WALLPAPER with the component extra opens the preview
        // for this service directly; older releases only get the generic live wallpaper chooser.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            gallery = new Intent();
            gallery.setAction(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER);
            gallery.putExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT,
                        new ComponentName("com.cymenex.birdlivewallpaper", "com.cymenex.birdlivewallpaper.MyWallpaperService"));

        } else {
            gallery = new Intent();
            gallery.setAction(WallpaperManager.ACTION_LIVE_WALLPAPER_CHOOSER);
        }
            // This runs after either branch, so the component extra is present whichever action
            // was chosen.
            gallery.putExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT,
                    new ComponentName("com.cymenex.birdlivewallpaper", "com.cymenex.birdlivewallpaper.MyWallpaperService"));
            owner.startActivity(gallery);


    }
}
