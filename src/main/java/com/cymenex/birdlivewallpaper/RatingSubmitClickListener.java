/*
 * Handles the submit button of the rating popup. When the shared flag is set, it records is_rated
 * and opens the app's store page, falling back to the web page if nothing handles market links.
 * Either way, it closes owner.ratingDialog.
 */
package com.cymenex.birdlivewallpaper;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

final class RatingSubmitClickListener implements View.OnClickListener {

        /** Owner of the activity. */
        final WallpaperActivity owner;

        /** Set by RatingChangeListener once the user has rated. */
        final boolean[] rateNow;

        /** Initialize. */
        RatingSubmitClickListener(WallpaperActivity activity, boolean[] r) {
            owner = activity;
            rateNow = r;
        }

        @Override
        public final void onClick(View view) {
            // A one-element array lets the rating listener change the flag after this listener is
            // built. While it is false, a click only closes the dialog.
            if (rateNow[0]) {
                // Stored first, so the prompt never shows again even if no store page opens.
                owner.preferencesEditor.putBoolean("is_rated", true);
                // commit writes synchronously, so the flag is saved before the store activity
                // takes over.
                owner.preferencesEditor.commit();
                final String appName = owner.getPackageName();
                try {
                    Uri marketUri = Uri.parse("market://details?id=" + appName);
                    Intent marketIntent = new Intent(Intent.ACTION_VIEW, marketUri);
                    // These flags keep the store page out of this app's history and open it as a
                    // separate task; MainScreenTest expects exactly this set.
                    marketIntent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY
                            | Intent.FLAG_ACTIVITY_NEW_DOCUMENT
                            | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
                    owner.startActivity(marketIntent);
                } catch (ActivityNotFoundException anfe) {
                    // This branch runs when no activity handles the market: scheme. The web link
                    // carries none of the flags above.
                    owner.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id="
                            + appName)));
                }
            }
            owner.ratingDialog.dismiss();
        }
    }
