/*
 * Empty final class; WallpaperActivity creates one instance and keeps it in a field.
 */
package com.cymenex.birdlivewallpaper;

public final class ActivityLock {
}
