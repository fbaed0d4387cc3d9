/*
 * Stand-in for Facebook Audience Network's interstitial (an ad service, not rebuilt): no network;
 * it loads at once once the SDK was set up, and a shown ad closes at once.
 */
package com.facebook.ads;

import android.content.Context;

public class InterstitialAd implements Ad {
    private boolean loaded;

    public InterstitialAd(Context context, String placementId) {
    }

    /** Loads the ad. */
    public void loadAd() {
        loaded = AudienceNetworkAds.initialized;
    }

    /** Whether a loaded ad waits to be shown. */
    public boolean isAdLoaded() {
        return loaded;
    }

    /** Shows the loaded ad, which is then used up. */
    public boolean show() {
        boolean shown = loaded;
        loaded = false;
        return shown;
    }

    /** Frees the ad. */
    public void destroy() {
        loaded = false;
    }
}
