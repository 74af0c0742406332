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
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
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

    static final int STORE_FLAGS = Intent.FLAG_ACTIVITY_NO_HISTORY
            | Intent.FLAG_ACTIVITY_NEW_DOCUMENT | Intent.FLAG_ACTIVITY_MULTIPLE_TASK;

    final Application app = RuntimeEnvironment.getApplication();

    /** Starts the manifest's launcher activity as the home screen does, up to resumed. */
    ActivityController<? extends Activity> start() throws Exception {
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(app.getPackageName());
        ResolveInfo launcher = app.getPackageManager().queryIntentActivities(main, 0).get(0);
        Class<? extends Activity> type = Class.forName(launcher.activityInfo.name).asSubclass(Activity.class);
        return Robolectric.buildActivity(type, main).setup();
    }

    WallpaperActivity launch() throws Exception {
        return (WallpaperActivity) start().get();
    }

    boolean promptShown() throws Exception {
        WallpaperActivity activity = launch();
        return activity.ratingDialog != null && activity.ratingDialog.isShowing();
    }

    static Intent next(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    /** Makes only web pages openable, as on a device without a store app. */
    void onlyWebPagesOpen() {
        shadowOf(app).checkActivities(true);
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "Browser";
        for (String scheme : new String[] {"http", "https"}) {
            shadowOf(app.getPackageManager()).addResolveInfoForIntent(
                    new Intent(Intent.ACTION_VIEW, Uri.parse(scheme + ":")), browser);
        }
    }

    @Test
    public void launcherOpensMainScreen() throws Exception {
        WallpaperActivity activity = launch();
        assertTrue(activity.getApplication() instanceof WallpaperApp);
        for (int id : new int[] {R.id.app1, R.id.app2, R.id.app3, R.id.app4}) {
            assertNotNull(activity.findViewById(id).getAnimation());
        }
        assertNotNull(activity.findViewById(R.id.btn1));
        assertNotNull(activity.findViewById(R.id.btn2));
        assertNotNull(activity.findViewById(R.id.btn3));
        assertNotNull(activity.findViewById(R.id.adView1));
        assertTrue(ScreenSize.instance.width > 0 && ScreenSize.instance.height > 0);
    }

    @Test
    public void launchesAreCountedAndPromptShowsOnLaunches2468AndFrom8() throws Exception {
        StringBuilder shown = new StringBuilder();
        for (int n = 1; n <= 9; n++) {
            shown.append(promptShown() ? n : "-");
        }
        assertEquals("-2-4-6-89", shown.toString());
        assertEquals(9, app.getSharedPreferences("MyPreferences", 0).getLong("num_of_times_app_opened", 0));
    }

    @Test
    public void noPromptWhenOfflineOrRated() throws Exception {
        app.getSharedPreferences("MyPreferences", 0).edit().putLong("num_of_times_app_opened", 9).commit();
        ConnectivityManager network = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo online = network.getActiveNetworkInfo();
        shadowOf(network).setActiveNetworkInfo(null);
        assertFalse(promptShown());
        assertFalse(promptShown());

        shadowOf(network).setActiveNetworkInfo(online);
        app.getSharedPreferences("MyPreferences", 0).edit().putBoolean("is_rated", true).commit();
        assertFalse(promptShown());
    }
}
