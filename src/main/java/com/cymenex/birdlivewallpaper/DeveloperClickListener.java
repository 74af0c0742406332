/*
 * Handles the second main-screen button: it views the developer's store page in whatever app
 * handles the https link.
 */
package com.cymenex.birdlivewallpaper;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

final class DeveloperClickListener implements View.OnClickListener {

        /** Owner of the activity. */
        final WallpaperActivity owner;

        /** Point the owner.
         @param activity owner
         */
        DeveloperClickListener(WallpaperActivity activity) {
            owner = activity;
        }

        @Override
        public final void onClick(View view) {

            // Unlike the promo tiles, this has no market: attempt and no catch, so a missing
            // handler makes startActivity throw.
            final Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri
                    .parse("https://play.google.com/store/apps/developer?id=Cymenex+Apps"));
            owner.startActivity(intent);


        }

    }
