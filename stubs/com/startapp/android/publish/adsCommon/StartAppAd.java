/* Stand-in for the StartApp ad SDK (an ad service, not rebuilt): shows nothing and reaches no network. */
package com.startapp.android.publish.adsCommon;

import android.content.Context;

public class StartAppAd {
    public static void showAd(Context context) {
    }
}
