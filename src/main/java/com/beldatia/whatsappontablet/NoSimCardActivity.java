/*
 * Shows a guide screen for devices without a SIM card, with a tappable link and a banner ad. The
 * link opens the URL from the download_link string resource in whatever app handles ACTION_VIEW
 * for it. The banner is made visible and loaded only if the layout contains it.
 */
package com.beldatia.whatsappontablet;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class NoSimCardActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_no_sim_card);


        TextView txtDownloadLink  = (TextView) findViewById(R.id.txtDownloadLink);
        txtDownloadLink.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same resource as the SIM-card guide, so changing it changes both screens.
                String url =  getResources().getString(R.string.download_link);
                Intent i = new Intent(Intent.ACTION_VIEW);
                i.setData(Uri.parse(url));
                startActivity(i);
            }
        });

        // The emulator is also registered as a test device, so test builds there get test ads.
        AdView mAdView = (AdView) findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice("71B6BE0CCC5A0F07BB5D75E4F7F9AA8D")
                .addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
                .build();
        if (mAdView != null) {
            mAdView.setVisibility(View.VISIBLE);
            mAdView.loadAd(adRequest);
        }
    }
}
