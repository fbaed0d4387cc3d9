/* Stand-in for Facebook Audience Network's native ad listener (an ad service, not rebuilt). */
package com.facebook.ads;

public interface t {
    void onAdLoaded(a_2 ad);

    void onError(a_2 ad, c error);

    void onAdClicked(a_2 ad);

    void onLoggingImpression(a_2 ad);

    void onMediaDownloaded(a_2 ad);
}
