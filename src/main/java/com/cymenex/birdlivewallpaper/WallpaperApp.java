/*
 * Application subclass with two public static fields, a string starting empty and a count starting
 * at zero.
 */
package com.cymenex.birdlivewallpaper;

import android.app.Application;

public final class WallpaperApp extends Application {
    public static String sharedText = "";
    public static int sharedCount = 0;

}
