/*
 * Displays the decrypted text that Decrypt sends in the "message" extra and shows an interstitial
 * ad once it has loaded. Unlike ViewPage, it offers no sharing.
 */
package com.torrodor.secretmessage;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

public class ViewPage2 extends AppCompatActivity {
    String message;
    private InterstitialAd mInterstitialAd;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_view_page2);
        Intent intent = getIntent();
        TextView messageView = findViewById(R.id.Scm1);
        message = intent.getStringExtra("message");
        messageView.setText(message);

        // Ad setup matches ViewPage: the load is requested here, and the listener shows the ad
        // when loading finishes.
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");

        AdRequest adRequest = new AdRequest.Builder().build();
        mInterstitialAd.loadAd(adRequest);
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                showInterstitial();
            }
        });


    }
    /**
     * Shows the ad only when isLoaded reports it ready, so a call without a loaded ad has no
     * effect.
     */
    private void showInterstitial() {
        if (mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();
        }
    }

}
