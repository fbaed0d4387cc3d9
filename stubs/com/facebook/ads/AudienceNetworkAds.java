/* Stand-in for Facebook Audience Network's SDK set-up (an ad service, not rebuilt): ads load only once it ran. */
package com.facebook.ads;

import android.content.Context;

public class AudienceNetworkAds {
    static boolean initialized;

    public static void initialize(Context context) {
        initialized = true;
    }
}
