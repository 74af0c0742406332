/*
 * Robolectric tests of the launcher screen, WallpaperActivity, and what it starts. start resolves
 * the launcher activity through the package manager and runs it to resumed, so every launch also
 * advances the launch count kept in the MyPreferences shared preferences. launch and promptShown
 * build on start, and next reads the started intents. onlyWebPagesOpen makes activity resolution
 * strict, with only an http browser, so store links must fall back to the web. Ad behaviour comes
 * from the ad stubs, which load on the main looper and log each shown interstitial under the tag
 * Ads.
 */
package com.cymenex.birdlivewallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ResolveInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Looper;
import android.os.PowerManager;
import android.view.View;
import android.widget.RatingBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowPowerManager;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

    /**
     * The flag set that every store intent must carry, as RatingSubmitClickListener adds it.
     */
    static final int STORE_FLAGS = Intent.FLAG_ACTIVITY_NO_HISTORY
            | Intent.FLAG_ACTIVITY_NEW_DOCUMENT | Intent.FLAG_ACTIVITY_MULTIPLE_TASK;

    final Application app = RuntimeEnvironment.getApplication();

    /** Starts the manifest's launcher activity as the home screen does, up to resumed. */
    ActivityController<? extends Activity> start() throws Exception {
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(app.getPackageName());
        // Takes the first match; the test fails here if the manifest declares no launcher
        // activity.
        ResolveInfo launcher = app.getPackageManager().queryIntentActivities(main, 0).get(0);
        Class<? extends Activity> type = Class.forName(launcher.activityInfo.name).asSubclass(Activity.class);
        return Robolectric.buildActivity(type, main).setup();
    }

    WallpaperActivity launch() throws Exception {
        return (WallpaperActivity) start().get();
    }

    boolean promptShown() throws Exception {
        WallpaperActivity activity = launch();
        // ratingDialog stays null when the activity decides not to prompt, so both null and a
        // hidden dialog count as not shown.
        return activity.ratingDialog != null && activity.ratingDialog.isShowing();
    }

    static Intent next(Activity activity) {
        // Each call removes and returns the oldest start not yet read, so successive calls walk
        // through the started intents in order.
        return shadowOf(activity).getNextStartedActivity();
    }

    /** Makes only web pages openable, as on a device without a store app. */
    void onlyWebPagesOpen() {
        // With checking on, startActivity throws ActivityNotFoundException for intents that
        // nothing resolves, which is what triggers the market-to-web fallback.
        shadowOf(app).checkActivities(true);
        ComponentName browser = new ComponentName("browser", "browser.Browser");
        IntentFilter web = new IntentFilter(Intent.ACTION_VIEW);
        // An implicit startActivity intent only matches filters that list CATEGORY_DEFAULT.
        web.addCategory(Intent.CATEGORY_DEFAULT);
        web.addDataScheme("http");
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(browser);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(browser, web);
    }

    static final int[] TILES = {R.id.app1, R.id.app2, R.id.app3, R.id.app4};
    /**
     * TILE_APPS[n] is the package that the tile TILES[n] must link to; the two arrays are read
     * together by index.
     */
    static final String[] TILE_APPS = {"com.cymenex.easytouch.launcher.assistivetouch",
            "cymenex.filtereffect.photoeditor.pipcamera", "cymenex.media.audio.editor.mp3cutter",
            "cymenex.filterart.instastudio.photoeditorpro"};

    @Test
    public void launcherOpensMainScreen() throws Exception {
        WallpaperActivity activity = launch();
        assertTrue(activity.getApplication() instanceof WallpaperApp);
        for (int id : TILES) {
            // Each tile is expected to have an animation attached once launch completes.
            assertNotNull(activity.findViewById(id).getAnimation());
        }
        assertNotNull(activity.findViewById(R.id.btn1));
        assertNotNull(activity.findViewById(R.id.btn2));
        assertNotNull(activity.findViewById(R.id.btn3));
        assertNotNull(activity.findViewById(R.id.adView1));
        // Launch must have filled ScreenSize.instance with positive dimensions.
        assertTrue(ScreenSize.instance.width > 0 && ScreenSize.instance.height > 0);
    }

    @Test
    public void launchesAreCountedAndPromptShowsOnLaunches2468AndFrom8() throws Exception {
        StringBuilder shown = new StringBuilder();
        for (int n = 1; n <= 9; n++) {
            // Each pass is a fresh launch; a shown prompt appends the launch number, otherwise a
            // dash.
            shown.append(promptShown() ? n : "-");
        }
        // The pattern means launches 2, 4 and 6 prompt, and every launch from 8 on prompts, while
        // 1, 3, 5 and 7 do not.
        assertEquals("-2-4-6-89", shown.toString());
        // The count grows by one on every launch, whether or not a prompt shows.
        assertEquals(9, app.getSharedPreferences("MyPreferences", 0).getLong("num_of_times_app_opened", 0));
    }

    @Test
    public void noPromptWhenOfflineOrRated() throws Exception {
        // Seeding the count at 9 makes launches 10 and 11 fall where a prompt would always show,
        // so only the offline and rated checks can suppress it.
        app.getSharedPreferences("MyPreferences", 0).edit().putLong("num_of_times_app_opened", 9).commit();
        ConnectivityManager network = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo online = network.getActiveNetworkInfo();
        // A null active network counts as offline. The two launches cover one even and one odd
        // count.
        shadowOf(network).setActiveNetworkInfo(null);
        assertFalse(promptShown());
        assertFalse(promptShown());

        // Back online with is_rated set, the rated flag alone must keep the prompt away.
        shadowOf(network).setActiveNetworkInfo(online);
        app.getSharedPreferences("MyPreferences", 0).edit().putBoolean("is_rated", true).commit();
        assertFalse(promptShown());
    }

    @Test
    public void ratingStoresIsRatedOpensOwnStorePageAndClosesPopup() throws Exception {
        // Launch 1 shows no prompt; the dialog of launch 2 is the one used.
        launch();
        WallpaperActivity activity = launch();
        FlatButton button = activity.ratingDialog.findViewById(R.id.button);
        // The submit button stays hidden until a rating is chosen.
        assertEquals(View.GONE, button.getVisibility());
        activity.ratingDialog.<RatingBar>findViewById(R.id.ratingBar).setRating(4);
        assertEquals(View.VISIBLE, button.getVisibility());
        assertEquals(app.getString(R.string.show_love), button.getText().toString());

        // The click must save is_rated, start the store intent with STORE_FLAGS and close the
        // dialog.
        button.performClick();
        assertTrue(app.getSharedPreferences("MyPreferences", 0).getBoolean("is_rated", false));
        Intent store = next(activity);
        assertEquals("market://details?id=com.cymenex.birdlivewallpaper", store.getDataString());
        assertEquals(STORE_FLAGS, store.getFlags());
        assertFalse(activity.ratingDialog.isShowing());
        // Launch 3, then launch 4, which would prompt by count; no dialog proves the saved flag is
        // honoured.
        launch();
        assertFalse(promptShown());
    }

    @Test
    public void tilesOpenTheirAppsStorePages() throws Exception {
        WallpaperActivity activity = launch();
        for (int n = 0; n < TILES.length; n++) {
            // next returns the intent that each click started, so the tiles are checked one by one
            // in order.
            activity.findViewById(TILES[n]).performClick();
            Intent store = next(activity);
            assertEquals("market://details?id=" + TILE_APPS[n], store.getDataString());
            assertEquals(STORE_FLAGS, store.getFlags());
        }
    }

    @Test
    public void storePagesFallBackToTheWebWithoutAStoreApp() throws Exception {
        // Set up before the clicks, so market: intents cannot resolve and every store link must
        // fall back to http.
        onlyWebPagesOpen();
        launch();
        WallpaperActivity activity = launch();
        // A rating of 5 lets the submit click open the store.
        activity.ratingDialog.<RatingBar>findViewById(R.id.ratingBar).setRating(5);
        activity.ratingDialog.findViewById(R.id.button).performClick();
        assertEquals("http://play.google.com/store/apps/details?id=com.cymenex.birdlivewallpaper",
                next(activity).getDataString());
        for (int n = 0; n < TILES.length; n++) {
            activity.findViewById(TILES[n]).performClick();
            assertEquals("http://play.google.com/store/apps/details?id=" + TILE_APPS[n],
                    next(activity).getDataString());
        }
    }

    @Test
    public void setWallpaperRequestsInterstitialAndOpensPreview() throws Exception {
        WallpaperActivity activity = launch();
        Object before = activity.interstitialAd;
        // btn1 must replace interstitialAd with a new instance and open the live-wallpaper chooser
        // preset to this app's service.
        activity.findViewById(R.id.btn1).performClick();
        assertNotSame(before, activity.interstitialAd);
        Intent preview = next(activity);
        assertEquals(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER, preview.getAction());
        ComponentName service = preview.getParcelableExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT);
        // The component is resolved through the package manager, so it must name the service the
        // manifest declares, not just any class name.
        assertEquals(MyWallpaperService.class.getName(), app.getPackageManager().getServiceInfo(service, 0).name);
    }

    @Test
    public void moreAppsOpensDeveloperPage() throws Exception {
        WallpaperActivity activity = launch();
        activity.findViewById(R.id.btn2).performClick();
        assertEquals("https://play.google.com/store/apps/developer?id=Cymenex+Apps", next(activity).getDataString());
    }

    @Test
    public void settingsButtonOpensPrefs() throws Exception {
        WallpaperActivity activity = launch();
        activity.findViewById(R.id.btn3).performClick();
        assertEquals(new ComponentName(app, Prefs.class), next(activity).getComponent());
    }

    @Test
    public void adsShowOnceLoadedAndBackPressRequestsAnotherInterstitial() throws Exception {
        // Only created, not set up, so the ad loads posted on the main looper have not run yet.
        WallpaperActivity activity = Robolectric.buildActivity(WallpaperActivity.class).create().get();
        assertEquals(View.GONE, activity.bannerAd.getVisibility());
        assertTrue(ShadowLog.getLogsForTag("Ads").isEmpty());
        // Idling runs those posted loads: the banner becomes visible and the first interstitial
        // shows, logged once.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, activity.bannerAd.getVisibility());
        assertEquals(1, ShadowLog.getLogsForTag("Ads").size());

        Object first = activity.interstitialAd;
        // A back press must build a new interstitial; after idling, it loads and shows, adding the
        // second Ads log.
        activity.onBackPressed();
        assertNotSame(first, activity.interstitialAd);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, ShadowLog.getLogsForTag("Ads").size());
    }

    @Test
    public void screenOffBroadcastWakesTheScreen() throws Exception {
        launch();
        app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
        // Broadcasts are delivered through the main looper, so idling runs the receiver. It must
        // take a wake lock exactly once, release it and clear WakeLockHolder.wakeLock.
        shadowOf(Looper.getMainLooper()).idle();
        PowerManager.WakeLock lock = ShadowPowerManager.getLatestWakeLock();
        assertEquals(1, shadowOf(lock).getTimesHeld());
        assertFalse(lock.isHeld());
        assertNull(WakeLockHolder.wakeLock);
    }

    @Test
    public void closingUnregistersReceiverAndCancelsLoadTask() throws Exception {
        ActivityController<? extends Activity> controller = start();
        WallpaperActivity activity = (WallpaperActivity) controller.get();
        // A task that never runs is enough, since the test only checks that whatever loadTask
        // holds gets cancelled.
        activity.loadTask = new AsyncTask<Void, Void, Void>() {
            @Override
            protected Void doInBackground(Void... nothing) {
                return null;
            }
        };
        // The full shutdown sequence covers whichever of pause, stop or destroy does the cleanup.
        controller.pause().stop().destroy();
        assertTrue(activity.loadTask.isCancelled());
        // No screen-off receiver may stay registered once the activity is gone.
        assertTrue(shadowOf(app).getReceiversForIntent(new Intent(Intent.ACTION_SCREEN_OFF)).isEmpty());
    }
}
