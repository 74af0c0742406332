/*
 * Builds the settings list from R.xml.prefs and hands changes of the birds preference to a
 * PrefsChangeListener that is given this activity.
 */
package com.cymenex.birdlivewallpaper;

import android.os.Bundle;
import android.preference.PreferenceActivity;

/**
 * Settings screen: the number of birds, with an interstitial ad after each change.
 */
public class Prefs extends PreferenceActivity {

    //Admob ad id
    String adUnitId = "YOUR_INTERSTITIAL_AD_UNIT_ID";
    /**
     * PrefsTest expects this to still be null after a refused value, and one interstitial to be
     * shown after an accepted one.
     */
    com.google.android.gms.ads.i interstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addPreferencesFromResource(R.xml.prefs);
        findPreference("birds").setOnPreferenceChangeListener(new PrefsChangeListener(this));
    }
}
