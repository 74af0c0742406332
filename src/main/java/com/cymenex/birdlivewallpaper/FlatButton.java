/*
 * Draws its own button face instead of a background drawable: a rounded rectangle of buttonColor
 * over a rounded strip of shadowColor. The constructor reads every style value once from the
 * layout attributes into final fields. drawableStateChanged forces a redraw whenever the pressed
 * state flips. onDraw then uses isPressed to shift the face down by the shadow height before
 * Button draws the text on top.
 */
package com.cymenex.birdlivewallpaper;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.Button;

/**
 * Flat button: a face of buttonColor with rounded corners over an edge of shadowColor that is
 * shadowHeight tall. Pressed, the face sits down on the shadow.
 */
public final class FlatButton extends Button {

    final boolean shadowEnabled;
    final int buttonColor;
    final int shadowColor;
    final int shadowHeight;
    final int cornerRadius;
    final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    final RectF rect = new RectF();

    /** Initialize from the layout's FButton attributes. */
    public FlatButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, AttributeIds.FButton);
        shadowEnabled = a.getBoolean(AttributeIds.FButton_shadowEnabled, true);
        buttonColor = a.getColor(AttributeIds.FButton_buttonColor, Color.DKGRAY);
        shadowColor = a.getColor(AttributeIds.FButton_shadowColor, Color.BLACK);
        shadowHeight = a.getDimensionPixelSize(AttributeIds.FButton_shadowHeight, 0);
        cornerRadius = a.getDimensionPixelSize(AttributeIds.FButton_cornerRadius, 0);
        // The TypedArray must not be read after recycle, so every value is copied into a field
        // first.
        a.recycle();
        // Without this, the platform background would be drawn underneath and around the
        // rectangles painted in onDraw.
        setBackground(null);
    }

    @Override
    protected void drawableStateChanged() {
        super.drawableStateChanged();
        // The face is drawn here, not by a background drawable, so a press must redraw it.
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // With shadowHeight 6 on a 40-pixel-tall button, unpressed gives a shadow over rows 6 to
        // 40 and a face over rows 0 to 34, so a 6-pixel strip shows. Pressed, top is 6 and the
        // face covers rows 6 to 40, hiding the shadow. With the shadow disabled, the face always
        // fills the view.
        int edge = shadowEnabled ? shadowHeight : 0;
        int top = isPressed() ? edge : 0;
        if (edge > 0) {
            paint.setColor(shadowColor);
            rect.set(0, edge, getWidth(), getHeight());
            canvas.drawRoundRect(rect, cornerRadius, cornerRadius, paint);
        }
        paint.setColor(buttonColor);
        rect.set(0, top, getWidth(), getHeight() - edge + top);
        canvas.drawRoundRect(rect, cornerRadius, cornerRadius, paint);
        // Called last, so the text is painted over both rectangles.
        super.onDraw(canvas);
    }
}
