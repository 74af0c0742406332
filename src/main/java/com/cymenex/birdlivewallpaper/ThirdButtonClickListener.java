/*
 * Opens the Prefs screen with an explicit intent started from the owner activity, which it keeps
 * only for that purpose.
 */
package com.cymenex.birdlivewallpaper;

import android.content.Intent;
import android.view.View;

final class ThirdButtonClickListener implements View.OnClickListener {

        /** Owner of the activity. */
        final WallpaperActivity owner;

        /** Point the owner.
         @param activity owner
         */
        ThirdButtonClickListener(WallpaperActivity activity) {
            owner = activity;
        }

        @Override
        public final void onClick(View view) {
            // Opens the settings screen.
            owner.startActivity(new Intent(owner, Prefs.class));
        }
    }
