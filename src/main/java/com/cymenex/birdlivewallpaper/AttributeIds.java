/*
 * Holds styleable attribute arrays, each followed by index constants. Each constant is the
 * position of its attribute inside the array above it.
 */
package com.cymenex.birdlivewallpaper;

/**
 * Attribute IDs and their indices for the custom view attribute sets.
 */
public final class AttributeIds {

    /**
     * AdsAttrs_adUnitId = 2 is the third entry, R.attr.adUnitId.
     */
    public static final int[] AdsAttrs = { com.cymenex.birdlivewallpaper.R.attr.adSize, com.cymenex.birdlivewallpaper.R.attr.adSizes, com.cymenex.birdlivewallpaper.R.attr.adUnitId };
    public static final int AdsAttrs_adSize = 0;
    public static final int AdsAttrs_adSizes = 1;
    public static final int AdsAttrs_adUnitId = 2;
    /**
     * The constants below are sorted by name, not by position: FButton_cornerRadius = 4 points at
     * the fifth entry, and FButton_shadowEnabled = 0 at the first. If the array is reordered,
     * every one of these indices must be changed to match.
     */
    public static final int[] FButton = { com.cymenex.birdlivewallpaper.R.attr.shadowEnabled, com.cymenex.birdlivewallpaper.R.attr.buttonColor, com.cymenex.birdlivewallpaper.R.attr.shadowColor, com.cymenex.birdlivewallpaper.R.attr.shadowHeight, com.cymenex.birdlivewallpaper.R.attr.cornerRadius };
    public static final int FButton_buttonColor = 1;
    public static final int FButton_cornerRadius = 4;
    public static final int FButton_shadowColor = 2;
    public static final int FButton_shadowEnabled = 0;
    public static final int FButton_shadowHeight = 3;
    /**
     * imageAspectRatioAdjust comes first, so its index is 0, while circleCrop is last at 2.
     */
    public static final int[] LoadingImageView = { com.cymenex.birdlivewallpaper.R.attr.imageAspectRatioAdjust, com.cymenex.birdlivewallpaper.R.attr.imageAspectRatio, com.cymenex.birdlivewallpaper.R.attr.circleCrop };
    public static final int LoadingImageView_circleCrop = 2;
    public static final int LoadingImageView_imageAspectRatio = 1;
    public static final int LoadingImageView_imageAspectRatioAdjust = 0;
    /**
     * The indices 0, 1 and 2 follow this array's order: buttonSize, colorScheme, scopeUris.
     */
    public static final int[] SignInButton = { com.cymenex.birdlivewallpaper.R.attr.buttonSize, com.cymenex.birdlivewallpaper.R.attr.colorScheme, com.cymenex.birdlivewallpaper.R.attr.scopeUris };
    public static final int SignInButton_buttonSize = 0;
    public static final int SignInButton_colorScheme = 1;
    public static final int SignInButton_scopeUris = 2;
}
