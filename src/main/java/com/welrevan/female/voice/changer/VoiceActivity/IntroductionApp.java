/*
 * Initializes the Audience Network ads SDK once, when the application process starts, before any
 * activity loads ads.
 */
package com.welrevan.female.voice.changer.VoiceActivity;

import android.app.Application;

import com.facebook.ads.AudienceNetworkAds;

public class IntroductionApp extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        AudienceNetworkAds.initialize(this);
    }
}
