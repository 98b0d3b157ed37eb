/*
 * Shows a confirmation screen with a native ad. Tapping the exit text returns RESULT_OK so the
 * calling screen can close itself; leaving by back returns no OK result, and the caller stays
 * open.
 */
package com.beldatia.whatsappontablet;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.NativeExpressAdView;

//EXIT ACTIVITY
public class ExitActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exit);

        NativeExpressAdView adView = (NativeExpressAdView) findViewById(R.id.adView);
        // The listed device is registered for test ads.
        AdRequest request = new AdRequest.Builder().addTestDevice("50312BB2305A967E7B327D5B94787790").build();
        adView.loadAd(request);

        TextView txtExit = (TextView) findViewById(R.id.btnExit);
        txtExit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // MainActivity finishes only when this OK arrives for its exit request code.
                setResult(RESULT_OK);
                finish();
            }
        });
    }

}
