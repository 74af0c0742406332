/*
 * Inflates the FlatButton from popup_rate and draws it into a 100×40 bitmap with native graphics.
 * It samples the centre column near the top and bottom rows. Unpressed, the top must be face blue
 * and the bottom must be shadow. Pressed, the top must be empty and the face must cover the
 * bottom.
 */
package com.cymenex.birdlivewallpaper;

import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FlatButtonTest {

    @Test
    public void faceSitsOverShadowEdgeAndDropsOntoItWhenPressed() {
        FlatButton button = LayoutInflater.from(RuntimeEnvironment.getApplication())
                .inflate(R.layout.popup_rate, null).findViewById(R.id.button);
        button.measure(View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(40, View.MeasureSpec.EXACTLY));
        button.layout(0, 0, 100, 40);
        Bitmap bitmap = Bitmap.createBitmap(100, 40, Bitmap.Config.ARGB_8888);
        // These must equal the buttonColor and shadowColor that the layout sets on R.id.button.
        int blue = 0xFF1E88E5;
        int shadow = 0xFF0D47A1;

        button.draw(new Canvas(bitmap));
        assertEquals(blue, bitmap.getPixel(50, 1));
        assertEquals(shadow, bitmap.getPixel(50, 38));

        button.setPressed(true);
        // A pressed face leaves the top rows unpainted, so clearing the bitmap stops leftover blue
        // from failing the transparency check.
        bitmap.eraseColor(Color.TRANSPARENT);
        button.draw(new Canvas(bitmap));
        assertEquals(Color.TRANSPARENT, bitmap.getPixel(50, 1));
        assertEquals(blue, bitmap.getPixel(50, 38));
    }
}
