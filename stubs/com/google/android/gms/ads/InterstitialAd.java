// Stand-in for the ad service's interstitial ad: there is no ad server here, so a request loads
// nothing, isLoaded() stays false, show() shows nothing, and the screen works on.
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {
    public InterstitialAd(Context context) {
    }

    /**
     * The stub drops the id. The library's class keeps it, and its loadAd throws
     * IllegalStateException when no ad unit id has been set.
     */
    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdListener listener) {
    }

    public void loadAd(AdRequest request) {
    }

    public boolean isLoaded() {
        return false;
    }

    public void show() {
    }
}
