package com.welrevan.female.voice.changer.VoiceActivity;

import android.content.Context;

import com.welrevan.female.voice.changer.R;
import com.facebook.ads.k;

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
    static k interstitialAd;

    public void loadFbTraficInstertial(Context context) {
        destroy_fbad();
        interstitialAd = new k(context, context.getString(R.string.facebook_interstitial));
        interstitialAd.a();
    }

    public void showFbAdsTrafic() {
        if (interstitialAd != null && interstitialAd.b()) {
            interstitialAd.c();
        }
    }

    public void destroy_fbad() {
        if (interstitialAd != null) {
            interstitialAd.d();
            interstitialAd = null;
        }
    }
}
