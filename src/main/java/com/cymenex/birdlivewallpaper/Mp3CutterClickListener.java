/*
 * Click handler for the third promo tile. It tries the market: URI for a fixed package id and, on
 * ActivityNotFoundException, opens the web store URL for the same id.
 */
package com.cymenex.birdlivewallpaper;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

final class Mp3CutterClickListener implements View.OnClickListener {

        /** Owner of the activity. */
        final WallpaperActivity owner;

        /** Initialize. */
        Mp3CutterClickListener(WallpaperActivity activity) {
            owner = activity;
        }

        @Override
        public final void onClick(View view) {
            // Both URIs are built from this one id.
            final String appName = "cymenex.media.audio.editor.mp3cutter";
            try {
                Uri marketUri = Uri.parse("market://details?id=" + appName);
                Intent marketIntent = new Intent(Intent.ACTION_VIEW, marketUri);
                // The listing opens as its own document in a new task and is dropped from history
                // when left.
                marketIntent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY
                        | Intent.FLAG_ACTIVITY_NEW_DOCUMENT
                        | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
                owner.startActivity(marketIntent);
            } catch (ActivityNotFoundException anfe) {
                // A second ActivityNotFoundException from this call is not caught here.
                owner.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id="
                        + appName)));
            }
        }
    }
