package com.cymenex.birdlivewallpaper;

/**
 * Empty holder class.
 */
public final class EmptyHolder {
}
