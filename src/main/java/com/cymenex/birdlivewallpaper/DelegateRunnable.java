package com.cymenex.birdlivewallpaper;

/**
 * Refresh engine.
 */
final class DelegateRunnable implements Runnable {

    /** Refresher we are working on. */
    final Refresher owner;

    /**
     * Initialize.
     */
    DelegateRunnable(Refresher r) {
        super();
        owner = r;
    }

    @Override public final void run() {
        // Calls refresh on whichever thread executes this runnable.
        owner.refresh();
    }
}
