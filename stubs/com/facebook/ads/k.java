/*
 * Stand-in for Facebook Audience Network's interstitial (an ad service, not rebuilt): no network;
 * it loads at once once the SDK was set up, and a shown ad closes at once.
 */
package com.facebook.ads;

import android.content.Context;

public class k implements a_2 {
    private boolean loaded;

    public k(Context context, String placementId) {
    }

    /** Loads the ad. */
    public void a() {
        loaded = g.initialized;
    }

    /** Whether a loaded ad waits to be shown. */
    public boolean b() {
        return loaded;
    }

    /** Shows the loaded ad, which is then used up. */
    public boolean c() {
        boolean shown = loaded;
        loaded = false;
        return shown;
    }

    /** Frees the ad. */
    public void d() {
        loaded = false;
    }
}
