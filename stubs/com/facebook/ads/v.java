/*
 * Stand-in for Facebook Audience Network's native banner (an ad service, not rebuilt): no network;
 * a load reports on the main thread, loaded once the SDK was set up, else an error.
 */
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class v implements a_2 {
    private t listener;

    public v(Context context, String placementId) {
    }

    public void a(t listener) {
        this.listener = listener;
    }

    public void a() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener == null) {
                    return;
                }
                if (g.initialized) {
                    listener.onAdLoaded(v.this);
                } else {
                    listener.onError(v.this, new c());
                }
            }
        });
    }
}
