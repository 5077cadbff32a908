/*
 * Shows the ciphertext passed in the "message" extra, requests an interstitial ad and displays it
 * as soon as it loads, and lets the user send the text to one specific messaging app. The message
 * field is kept so that the share handler sends exactly what is displayed.
 */
package com.torrodor.secretmessage;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

public class ViewPage extends AppCompatActivity {
    String message;
    private InterstitialAd mInterstitialAd;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_view_page);
        Button shareButton = findViewById(R.id.button0);
        Intent intent = getIntent();
        TextView messageView = findViewById(R.id.Scm);
        message = intent.getStringExtra("message");
        messageView.setText(message);
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        AdRequest adRequest = new AdRequest.Builder().build();
        mInterstitialAd.loadAd(adRequest);
        // The listener calls showInterstitial when loading finishes, so the ad appears without any
        // user action.
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                showInterstitial();
            }
        });
        shareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // setPackage limits the send to that one app. When the app is absent,
                // startActivity throws ActivityNotFoundException, which the catch turns into a
                // toast instead of a crash.
                Intent whatsappIntent = new Intent(Intent.ACTION_SEND);
                whatsappIntent.setType("text/plain");
                whatsappIntent.setPackage("com.whatsapp");
                whatsappIntent.putExtra(Intent.EXTRA_TEXT, message);
                try {
                    startActivity(whatsappIntent);
                } catch (ActivityNotFoundException ex) {
                    Toast.makeText(ViewPage.this, "Whatapp not installed", Toast.LENGTH_LONG).show();
                }
            }
        });

    }
    /**
     * Guards show with isLoaded, so the call does nothing when no ad is ready.
     */
    private void showInterstitial() {
        if (mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();
        }
    }
}
