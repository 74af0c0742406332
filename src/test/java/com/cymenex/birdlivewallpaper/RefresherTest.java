/*
 * Runs a Refresher against a fake surface whose canvas draws into a 200×120 bitmap, counting each
 * lockCanvas as one frame, while the test advances the main looper's clock by hand. It checks the
 * background colour and three separate bands of birds. It then checks that one FRAME_DELAY later a
 * changed frame has been drawn, and that hiding or destroying the surface stops further frames.
 */
package com.cymenex.birdlivewallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PixelFormat;
import android.os.Looper;
import android.view.SurfaceHolder;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowSurfaceView;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RefresherTest {

    /**
     * The background drawable's colour at the corners and the bird drawable's colour must match
     * these exactly.
     */
    static final int SKY = 0xFF87CEEB;
    static final int BIRD = 0xFF303030;

    final Bitmap screen = Bitmap.createBitmap(200, 120, Bitmap.Config.ARGB_8888);
    int frames;

    /** A surface whose canvas draws into the screen bitmap. */
    final SurfaceHolder holder = new ShadowSurfaceView.FakeSurfaceHolder() {
        @Override
        public Canvas lockCanvas() {
            frames++;
            return new Canvas(screen);
        }
    };

    /** Counts the separate bands of rows that hold bird pixels. */
    int birdRows() {
        int bands = 0;
        boolean inBand = false;
        for (int y = 0; y < screen.getHeight(); y++) {
            boolean bird = false;
            for (int x = 0; x < screen.getWidth(); x++) {
                bird |= screen.getPixel(x, y) == BIRD;
            }
            // A band starts wherever a row with bird pixels follows one without; birds centred at
            // 30, 60 and 90 give three bands.
            bands += bird && !inBand ? 1 : 0;
            inBand = bird;
        }
        return bands;
    }

    static void wait(int millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    @Test
    public void visibleWallpaperDrawsMovingBirdsFrameByFrameUntilHiddenOrDestroyed() {
        WallpaperActivity.selectedPreference = 3;
        Refresher engine = (Refresher) Robolectric.setupService(MyWallpaperService.class).onCreateEngine();
        engine.onSurfaceCreated(holder);
        // onSurfaceChanged draws frame 1 without scheduling, because the engine is not visible
        // yet; the visibility call then draws frame 2 and schedules the next.
        engine.onSurfaceChanged(holder, PixelFormat.RGBA_8888, 200, 120);
        engine.onVisibilityChanged(true);
        assertEquals(SKY, screen.getPixel(0, 0));
        assertEquals(SKY, screen.getPixel(199, 119));
        assertEquals(3, birdRows());

        Bitmap before = screen.copy(Bitmap.Config.ARGB_8888, false);
        wait(Refresher.FRAME_DELAY);
        // Frame 3 came from the posted nextFrame once the clock reached FRAME_DELAY, with the
        // birds moved by STEP.
        assertEquals(3, frames);
        assertFalse(before.sameAs(screen));

        engine.onVisibilityChanged(false);
        // While hidden, no frame is pending, so the count stays at 3 for a full second.
        wait(1000);
        assertEquals(3, frames);
        engine.onVisibilityChanged(true);
        // Becoming visible draws frame 4 and schedules another, but destroying the surface cancels
        // it, so the count stays at 4.
        engine.onSurfaceDestroyed(holder);
        wait(1000);
        assertEquals(4, frames);
    }
}
