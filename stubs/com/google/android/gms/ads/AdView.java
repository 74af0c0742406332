// Stand-in for the ad service's banner view; not the real ad SDK.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** Banner view for layouts: a load completes later on the main looper and tells the listener. */
public final class AdView extends FrameLayout {

    a_2 listener;

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Loads a banner ad. */
    public void a(d_2 request) {
        // Always reports a load, never a failure; a real banner load can fail.
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) {
                listener.a();
            }
        });
    }

    public void setAdListener(a_2 l) {
        listener = l;
    }
}
