/*
 * Main activity. onCreate counts launches in private preferences and may show a rating dialog. It
 * then records the screen size, starts pulsing promo tiles with store-link listeners, wires three
 * buttons, loads a banner and an interstitial ad, and registers a screen-off receiver that
 * onDestroy unregisters. Listeners keep this activity as owner and use its package-private fields
 * and loadInterstitial. interstitialAd is replaced on every loadInterstitial call, which comes
 * from onCreate, onBackPressed and the chooser button.
 */
package com.cymenex.birdlivewallpaper;

import android.app.Activity;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.LayerDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RatingBar;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.d_2;

public class WallpaperActivity extends Activity

       {
    /**
     * PrefsChangeListener sets preferenceValue and selectedPreference to the same parsed value on
     * each preference change; being static, they are written without an activity reference.
     */
    public static int preferenceValue = 1;
    public static int selectedPreference = 1;
    public static int defaultLevel = 1;


    Button firstButton;
    Button secondButton;
    Button thirdButton;
    /**
     * Cancelled with interruption in onDestroy when not null.
     */
    AsyncTask loadTask;


    SharedPreferences preferences;
    SharedPreferences.Editor preferencesEditor;
    /**
     * True only when an active network exists and is connected; it gates the rating dialog.
     */
    boolean hasNetwork;
    Dialog ratingDialog;
    AdView bannerAd;
    /**
     * Replaced by each loadInterstitial call; InterstitialAdListener reads it through its owner.
     */
    com.google.android.gms.ads.i interstitialAd;
    //Admob ad id
    String bannerAdUnitId = " YOUR_BANNER_AD_UNIT_ID";
    String interstitialAdUnitId = "YOUR_INTERSTITIAL_AD_UNIT_ID";
    ActivityLock activityLock = new ActivityLock();


    private ScreenSize screenSize;
    /**
     * Created in the constructor, registered in onCreate and unregistered in onDestroy.
     */
    private final BroadcastReceiver screenReceiver;

    /**
     * Every activity instance shares one ScreenSize, created on first use, and each onCreate
     * overwrites its values.
     */
    public WallpaperActivity() {
        if (ScreenSize.instance == null) {
            ScreenSize.instance = new ScreenSize();
        }
        screenSize = ScreenSize.instance;
        screenReceiver = new WakeLockReceiver(this);
    }

    /**
     * Builds the rating popup, stores it in ratingDialog and returns it unshown. Exceptions in
     * window setup are printed and setup goes on.
     */
    private Dialog buildRatingDialog() {


        try {
            ratingDialog = new Dialog(this);
            ratingDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            WindowManager.LayoutParams lp = ratingDialog.getWindow().getAttributes();
            lp.gravity = Gravity.CENTER;
            ratingDialog.getWindow().setAttributes(lp);
            // The transparent window background lets only the popup layout's own drawables show.
            ratingDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            ratingDialog.getWindow().setGravity(Gravity.CENTER);
            ratingDialog.setCanceledOnTouchOutside(true);

                try {
                    ratingDialog.setContentView(R.layout.popup_rate);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            ratingDialog.setCancelable(true);
            // Width fills the screen and height wraps the content, set after the content view so
            // it applies to the inflated layout.
            ratingDialog.getWindow().setLayout(LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);

        } catch (Exception e) {
            e.printStackTrace();
        }

        RatingBar ratingBar = ratingDialog.findViewById(R.id.ratingBar);

        // A RatingBar progress drawable has layers background (0), secondary progress (1) and
        // progress (2). Full and partial stars are tinted blue, and empty stars get the
        // notselected color.
        LayerDrawable stars = (LayerDrawable) ratingBar.getProgressDrawable();
        stars.getDrawable(2).setColorFilter(getResources().getColor(R.color.blue), PorterDuff.Mode.SRC_ATOP);
        stars.getDrawable(1).setColorFilter(getResources().getColor(R.color.blue), PorterDuff.Mode.SRC_ATOP);
        stars.getDrawable(0).setColorFilter(getResources().getColor(R.color.notselected), PorterDuff.Mode.SRC_ATOP);

        final FlatButton btn = ratingDialog.findViewById(R.id.button);

        // One-element arrays act as shared mutable cells. RatingChangeListener writes rateNow[0],
        // true for ratings of 4 or more, and RatingSubmitClickListener gets the same array, so it
        // sees that flag.
        final boolean[] rateNow = new boolean[1];
        rateNow[0] = false;
        final float[] rateVal = new float[1];
        rateVal[0] = 0;
        ratingBar.setOnRatingBarChangeListener(new RatingChangeListener(this,btn,rateVal,rateNow));


        btn.setOnClickListener(new RatingSubmitClickListener(this,rateNow));
        return ratingDialog;
    }

    //Loading interstitial Ads

    final void loadInterstitial(String id)
    {

        // A new ad object each time; the previous one is simply dropped from the field.
        interstitialAd = new com.google.android.gms.ads.i(this);
        interstitialAd.a(id);
        d_2 adRequest = new com.google.android.gms.ads.e()
               .a();
        interstitialAd.a(adRequest);
        interstitialAd.a(new InterstitialAdListener(this,this));
    }

    @Override
    public void onBackPressed() {
        // The superclass handles back first, then a fresh interstitial is requested.
        super.onBackPressed();
        //reload inter everytime when user press back btn.
         loadInterstitial(interstitialAdUnitId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        a.a.a.a.f.a(this, new com.a.a.a_2());
        setContentView(R.layout.activity_main);



        // Accessing shared preference
        preferences = getSharedPreferences("MyPreferences", Context.MODE_PRIVATE);
        preferencesEditor = preferences.edit();
        openCount = preferences.getLong("num_of_times_app_opened", 0);
        openCount++;
        isRated = preferences.getBoolean("is_rated", false);
        preferencesEditor.putLong("num_of_times_app_opened", openCount);
        preferencesEditor.commit();


        //Check network state
        ConnectivityManager cm =
                (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        // False when getActiveNetworkInfo returns null, as with no network.
        hasNetwork = (activeNetwork != null) && activeNetwork.isConnected();

        //Showing rating dialog
        if (hasNetwork && !isRated) {

            //Showing rating dialog
            if (openCount == 2 || openCount == 4 || openCount == 6 || openCount >= 8) {
                buildRatingDialog().show();
            }
        }

        //Getting device info
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        // These are written into the shared ScreenSize instance.
        screenSize.height = metrics.heightPixels;
        screenSize.width = metrics.widthPixels;



        // Scales from 90% to 100% around the view centre over 500 ms, reversing forever. One
        // Animation instance is started on all four tiles, so they pulse in step.
        ScaleAnimation anim = new ScaleAnimation(0.9f,1.f,0.9f,1.f,Animation.RELATIVE_TO_SELF,0.5f,Animation.RELATIVE_TO_SELF,0.5f);
        anim.setDuration(500);
        anim.setFillAfter(true);
        anim.setRepeatMode(Animation.REVERSE);
        anim.setRepeatCount(Animation.INFINITE);
        findViewById(R.id.app1).startAnimation(anim);
      findViewById(R.id.app2).startAnimation(anim);
      findViewById(R.id.app3).startAnimation(anim);
      findViewById(R.id.app4).startAnimation(anim);


      // Each tile opens a different store listing, with market: first and the web store as
      // fallback.
      findViewById(R.id.app1).setOnClickListener(new AssistiveTouchClickListener(this));
      findViewById(R.id.app2).setOnClickListener(new PipCameraClickListener(this));
      findViewById(R.id.app3).setOnClickListener(new Mp3CutterClickListener(this));
      findViewById(R.id.app4).setOnClickListener(new InstaStudioClickListener(this));


        firstButton = findViewById(R.id.btn1);
        secondButton = findViewById(R.id.btn2);
        thirdButton = findViewById(R.id.btn3);
        // The first button opens the live wallpaper picker, the second the developer page, and the
        // third uses ThirdButtonClickListener.
        firstButton.setOnClickListener(new ChooserClickListener(this));
        secondButton.setOnClickListener(new DeveloperClickListener(this));
        thirdButton.setOnClickListener(new ThirdButtonClickListener(this));



        // Setting up Banner Ad
        bannerAd = findViewById(R.id.adView1);

        d_2 adRequest = new com.google.android.gms.ads.e()

                .a();
        // BannerAdListener makes the banner visible when its a() callback runs.
        bannerAd.a(adRequest);
        bannerAd.setAdListener(new BannerAdListener(this));

        // Loading Interstitial ads
        loadInterstitial(interstitialAdUnitId);

        // This registration must be matched by unregisterReceiver in onDestroy.
        registerReceiver(screenReceiver, new IntentFilter(Intent.ACTION_SCREEN_OFF));


    }

    /**
     * These are declared after onCreate, but field initializers run at construction, so they are
     * set before onCreate reads them.
     */
    long openCount = 0;
    boolean isRated = false;
    @Override
    protected void onDestroy() {
        if (loadTask != null) {
            loadTask.cancel(true);
        }
        // unregisterReceiver throws if the receiver was never registered, for example when
        // onCreate failed before registering; the error is logged and destruction continues.
        try {
            unregisterReceiver(screenReceiver);
        } catch (Exception e) {
            Log.e("UnRegister Receiver Error", "> " + e.getMessage());
        }
        super.onDestroy();
    }

}
