/*
 * Holds the Context passed at construction next to the a_2 callbacks it inherits, and overrides
 * none of them.
 */
package com.cymenex.birdlivewallpaper;

import android.content.Context;

/**
 * Ad listener that keeps the context it was made for.
 */
class ContextAdListener extends com.google.android.gms.ads.a_2 {

    /** Context of the ad. */
    final Context context;

    /** Initialize. */
    ContextAdListener(Context c) {
        super();
        context = c;
    }
}
