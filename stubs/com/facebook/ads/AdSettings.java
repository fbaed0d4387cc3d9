/* Stand-in for Facebook Audience Network's ad settings (an ad service, not rebuilt): stand-in ads need no test device. */
package com.facebook.ads;

public class AdSettings {
    public static void addTestDevice(String deviceHash) {
    }
}
