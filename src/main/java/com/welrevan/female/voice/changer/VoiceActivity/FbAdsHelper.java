/*
 * Keeps one interstitial ad at a time in a static field. Loading always destroys the earlier ad
 * first. Showing does nothing until the ad reports it has loaded. Destroying nulls the field, so
 * any later show is a no-op until the next load.
 */
package com.welrevan.female.voice.changer.VoiceActivity;

import android.content.Context;

import com.welrevan.female.voice.changer.R;
import com.facebook.ads.InterstitialAd;

/**
 * The traffic interstitial. Every caller makes a new helper, so the ad is kept in a static field
 * for the later instances.
 */
public class FbAdsHelper {
    /**
     * Set when the user leaves the voice-effects screen, so home shows the interstitial once on
     * return.
     */
    public static boolean isBackToStart = false;
    static InterstitialAd interstitialAd;

    public void loadFbTraficInstertial(Context context) {
        // Frees the ad being replaced, so a new load never leaves an earlier ad behind.
        destroy_fbad();
        interstitialAd = new InterstitialAd(context, context.getString(R.string.facebook_interstitial));
        interstitialAd.loadAd();
    }

    /**
     * Calling this before loading finishes, or after destroy_fbad, shows nothing and does not
     * retry.
     */
    public void showFbAdsTrafic() {
        if (interstitialAd != null && interstitialAd.isAdLoaded()) {
            interstitialAd.show();
        }
    }

    public void destroy_fbad() {
        if (interstitialAd != null) {
            interstitialAd.destroy();
            interstitialAd = null;
        }
    }
}
