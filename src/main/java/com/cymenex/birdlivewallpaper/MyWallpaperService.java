/*
 * Makes a new Refresher for every engine the system asks for, so each engine keeps its own timer
 * and bird positions.
 */
package com.cymenex.birdlivewallpaper;

import android.service.wallpaper.WallpaperService;

/**
 * The live wallpaper service; each engine it makes draws the flying birds.
 */
public final class MyWallpaperService extends WallpaperService {

    @Override
    public Engine onCreateEngine() {
        return new Refresher(this);
    }
}
