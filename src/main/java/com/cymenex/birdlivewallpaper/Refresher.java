/*
 * Animates the wallpaper on a main-looper timer. refresh locks the surface's canvas, stretches the
 * background over it, draws WallpaperActivity.selectedPreference birds and posts the frame. While
 * the wallpaper is visible, it then posts nextFrame after FRAME_DELAY for the next frame. The
 * surface and visibility callbacks keep holder and visible current, and cancel the pending frame
 * when the wallpaper is hidden or its surface goes away.
 */
package com.cymenex.birdlivewallpaper;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Looper;
import android.service.wallpaper.WallpaperService;
import android.view.SurfaceHolder;

/**
 * Wallpaper engine: draws the background and WallpaperActivity.selectedPreference birds flying
 * across it, one frame per refresh, while the wallpaper is visible.
 */
final class Refresher extends WallpaperService.Engine {

    /** Time between two frames, in milliseconds. */
    static final int FRAME_DELAY = 40;
    /** How far the birds fly in one frame, in pixels. */
    static final int STEP = 4;

    final Handler handler = new Handler(Looper.getMainLooper());
    final DelegateRunnable nextFrame = new DelegateRunnable(this);
    final Bitmap background;
    final Bitmap bird;
    final Rect screen = new Rect();
    SurfaceHolder holder;
    boolean visible;
    int distance;

    /** Initialize. */
    Refresher(MyWallpaperService s) {
        // Engine is an inner class of WallpaperService, so it has to be bound to the service
        // instance that created it.
        s.super();
        // Both bitmaps are decoded once per engine, not per frame.
        background = BitmapFactory.decodeResource(s.getResources(), R.drawable.background);
        bird = BitmapFactory.decodeResource(s.getResources(), R.drawable.bird);
    }

    @Override
    public void onSurfaceCreated(SurfaceHolder h) {
        super.onSurfaceCreated(h);
        holder = h;
    }

    @Override
    public void onSurfaceChanged(SurfaceHolder h, int format, int width, int height) {
        super.onSurfaceChanged(h, format, width, height);
        holder = h;
        refresh();
    }

    @Override
    public void onSurfaceDestroyed(SurfaceHolder h) {
        super.onSurfaceDestroyed(h);
        // visible and holder are cleared together, so a later refresh neither draws nor
        // reschedules until the callbacks set them again.
        visible = false;
        holder = null;
        handler.removeCallbacks(nextFrame);
    }

    @Override
    public void onVisibilityChanged(boolean v) {
        visible = v;
        if (v) {
            refresh();
        } else {
            handler.removeCallbacks(nextFrame);
        }
    }

    /** Draws one frame, then schedules the next one while visible. */
    void refresh() {
        // Clearing any pending frame first means a refresh triggered by a callback never leaves
        // two frames queued.
        handler.removeCallbacks(nextFrame);
        // holder is null before onSurfaceCreated and after onSurfaceDestroyed, and lockCanvas can
        // also return null; in either case nothing is drawn, but the rescheduling below still
        // runs.
        Canvas canvas = holder == null ? null : holder.lockCanvas();
        if (canvas != null) {
            try {
                screen.set(0, 0, canvas.getWidth(), canvas.getHeight());
                canvas.drawBitmap(background, null, screen, null);
                // Each bird flies along its own row and comes back in on the left once it has
                // left on the right; the birds are spread evenly over the width.
                int count = WallpaperActivity.selectedPreference;
                // Adding one bird width to span lets x run from minus the bird width, just off the
                // left edge, to width minus one.
                int span = screen.width() + bird.getWidth();
                distance += STEP;
                for (int n = 0; n < count; n++) {
                    // Example: width 200, bird width 20 and count 3 give span 220 and offsets 0,
                    // 73 and 146. At distance 8, the birds are at x -12, 61 and 134. A count of 0
                    // skips the loop, so nothing is divided by it.
                    int x = (distance + n * span / count) % span - bird.getWidth();
                    // Bird centres sit at height*(n+1)/(count+1): with height 120 and count 3,
                    // they fall at 30, 60 and 90.
                    int y = screen.height() * (n + 1) / (count + 1) - bird.getHeight() / 2;
                    canvas.drawBitmap(bird, x, y, null);
                }
            } finally {
                // Runs even if drawing throws, so the canvas lock is always released.
                holder.unlockCanvasAndPost(canvas);
            }
        }
        if (visible) {
            // Only a visible engine reschedules, so a hidden one stops after the frame it just
            // drew.
            handler.postDelayed(nextFrame, FRAME_DELAY);
        }
    }
}
