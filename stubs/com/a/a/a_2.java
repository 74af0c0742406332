// Stand-in for the crash-report kit (obfuscated name kept as the app calls it); it does nothing.
package com.a.a;

/** Crash-report kit. */
public final class a_2 {
}
