/* Stand-in for Google Mobile Ads' ad listener (an ad service, not rebuilt). */
package com.google.android.gms.ads;

/**
 * Only onAdClosed exists here; the real listener also has load and failure callbacks.
 */
public abstract class AdListener {
    public void onAdClosed() {
    }
}
