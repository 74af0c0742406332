package com.cymenex.birdlivewallpaper;

import android.content.Intent;
import android.view.View;

final class ThirdButtonClickListener implements View.OnClickListener {

        /** Owner of the activity. */
        final WallpaperActivity owner;

        /** Point the owner.
         @param z owner
         */
        ThirdButtonClickListener(WallpaperActivity z) {
            owner = z;
        }

        @Override
        public final void onClick(View view) {
            // Opens the settings screen.
            owner.startActivity(new Intent(owner, Prefs.class));
        }
    }
