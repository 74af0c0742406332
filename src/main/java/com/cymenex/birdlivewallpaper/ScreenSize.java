/*
 * Pixel width and height of the display, written by WallpaperActivity.onCreate into the shared
 * static instance.
 */
package com.cymenex.birdlivewallpaper;

public final class ScreenSize {
    static ScreenSize instance;

    public int width;
    public int height;

    ScreenSize() {
    }
}
