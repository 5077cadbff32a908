// Stand-in for the ad service's listener: no ad server here, so no ad ever loads and this is never called.
package com.google.android.gms.ads;

/**
 * Only onAdLoaded is declared here, while the library's listener also has onAdClosed,
 * onAdFailedToLoad and other callbacks.
 */
public abstract class AdListener {
    public void onAdLoaded() {
    }
}
