/*
 * Drives the Prefs screen with Robolectric. One test picks the third entry of the birds list and
 * expects the stored string, both WallpaperActivity bird counts and one logged interstitial to
 * follow. The other test calls the change listener directly with text and expects a
 * NumberFormatException with nothing changed.
 */
package com.cymenex.birdlivewallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.preference.ListPreference;
import android.preference.PreferenceManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class PrefsTest {

    @Test
    public void choosingNumberOfBirdsStoresItAndShowsInterstitial() {
        // These static fields outlive any single activity, so each test sets known starting
        // values.
        WallpaperActivity.preferenceValue = 1;
        WallpaperActivity.selectedPreference = 1;
        Prefs prefs = Robolectric.buildActivity(Prefs.class).setup().get();
        // Row 0 of the list is expected to be the birds entry; clicking it opens its choice
        // dialog.
        prefs.getListView().performItemClick(null, 0, 0);
        // The list dialog is drawn before its item is clicked; the click then closes it.
        shadowOf(Looper.getMainLooper()).runToEndOfTasks();
        // Index 2 is the third entry, stored as the string "3".
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(2);
        // Idling lets the posted interstitial load run, so the ad shows and logs once.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("3", PreferenceManager.getDefaultSharedPreferences(prefs).getString("birds", null));
        assertEquals(3, WallpaperActivity.preferenceValue);
        assertEquals(3, WallpaperActivity.selectedPreference);
        assertEquals(1, ShadowLog.getLogsForTag("Ads").size());
    }

    @Test
    public void valueThatIsNotAWholeNumberIsRefused() {
        Prefs prefs = Robolectric.buildActivity(Prefs.class).setup().get();
        ListPreference birds = (ListPreference) prefs.findPreference("birds");
        WallpaperActivity.preferenceValue = 2;
        WallpaperActivity.selectedPreference = 2;

        // The listener parses the new value as an int, so "many" must throw before either count,
        // the stored value or the ad is touched.
        assertThrows(NumberFormatException.class, () -> birds.getOnPreferenceChangeListener().onPreferenceChange(birds, "many"));
        assertEquals(2, WallpaperActivity.preferenceValue);
        assertEquals(2, WallpaperActivity.selectedPreference);
        assertEquals("1", birds.getValue());
        assertNull(prefs.interstitialAd);
    }
}
