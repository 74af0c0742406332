package com.cymenex.birdlivewallpaper;

import android.view.View;
import android.widget.RatingBar;

/**
 * Updates the shared holders and the rate button on every change, whether it comes from the user
 * or from code.
 */
final class RatingChangeListener implements RatingBar.OnRatingBarChangeListener {

        /** Owner of the activity. */
        final WallpaperActivity owner;

        /** Rate button. */
        final FlatButton ratingButton;

        /** Holder for rating value. */
        final float[] ratingValues;

        /** Moderator if user want to rate now. */
        final boolean[] ratingChecked;

        /** Initialize. */
        RatingChangeListener(WallpaperActivity w,FlatButton b,float[] f,boolean[] bool) {
            super();
            owner = w;
            ratingButton = b;
            ratingValues = f;
            ratingChecked = bool;
        }

        @Override
        public final void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {

            //Changing rate button state
            ratingButton.setVisibility(View.VISIBLE);

            //Getting rating value
            ratingValues[0] = rating;

            //Changing rate button text: four stars or more asks for a store rating
            if (rating >= 4) {
                ratingChecked[0] = true;
                ratingButton.setText(owner.getResources().getString(R.string.show_love));

            } else {
                ratingChecked[0] = false;
                ratingButton.setText(owner.getResources().getString(R.string.thanks));
            }
        }
    }
