// Stand-in for the crash-report kit's set-up (obfuscated name kept as the app calls it); it does nothing.
package a.a.a.a;

import android.content.Context;

/** Crash-report set-up. */
public final class f {

    /** Sets up crash reporting with the given kits; here nothing is reported. */
    public static void a(Context context, Object... kits) {
    }
}
