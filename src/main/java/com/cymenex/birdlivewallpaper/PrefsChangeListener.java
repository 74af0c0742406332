/*
 * Handles a preference change: it copies the new value into WallpaperActivity's statics, then
 * builds and requests a fresh interstitial on the Prefs owner, using PrefsInterstitialListener.
 */
package com.cymenex.birdlivewallpaper;

import android.preference.Preference;
import android.util.Log;

import com.google.android.gms.ads.d_2;

final class PrefsChangeListener implements Preference.OnPreferenceChangeListener {

    /** Preferences owner. */
    final Prefs owner;

    /** Initialize. */
    PrefsChangeListener(Prefs p) {
        super();
        owner = p;
    }

    @Override
    public final boolean onPreferenceChange(Preference preference, Object newValue) {


        // A null newValue throws here, before anything is stored.
        Log.e("APp","new value is:"+newValue.toString());

        // parseInt throws NumberFormatException unless the value's text is an integer, for example
        // "3", which gives 3 in both statics.
        WallpaperActivity.preferenceValue = Integer.parseInt(newValue.toString());
        WallpaperActivity.selectedPreference = Integer.parseInt(newValue.toString());

        // Each change replaces the owner's interstitial object with a new one.
        owner.interstitialAd = new com.google.android.gms.ads.i(owner);
        owner.interstitialAd.a(owner.adUnitId);
        d_2 adRequest = new com.google.android.gms.ads.e()

                .a();
        owner.interstitialAd.a(adRequest);
        owner.interstitialAd.a(new PrefsInterstitialListener(owner, owner));


        // Returning true lets the preference save the new value.
        return true;

    }

}
