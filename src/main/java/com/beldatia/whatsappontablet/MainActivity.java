/*
 * Home screen that links to the two setup guides and the store listing, and shows banner and
 * interstitial ads. A launch counter kept in shared preferences, the stored show-rate flag and
 * network presence together decide whether back opens a rate prompt or the exit screen. Back never
 * closes this screen directly: it closes only from a rate-prompt button or when the exit screen
 * reports RESULT_OK.
 */
package com.beldatia.whatsappontablet;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.beldatia.whatsappontablet.util.Constants;
import com.beldatia.whatsappontablet.util.PreferenceUtil;

public class MainActivity extends AppCompatActivity {

    /**
     * Created in onCreate but only loaded or shown from onResume.
     */
    private InterstitialAd interstitial;
    /**
     * Holds the stored count as read before this launch's increment, so it is 0 on the first
     * launch, 1 on the second and 2 from the third on.
     */
    private int  launchCount;
    /**
     * Id passed to showDialog and matched in onCreateDialog.
     */
    private final int DIALOG_RATE_APP     = 1;
    /**
     * Request code matched in onActivityResult to tell the exit screen's result apart.
     */
    private final int REQUEST_EXIT      = 8;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        TextView btnNoSimCard = (TextView) findViewById(R.id.btnNoSimCard);
        TextView btnSimCard  = (TextView) findViewById(R.id.btnSimCard);
        TextView btnRate  = (TextView) findViewById(R.id.btnRate);

        btnNoSimCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(MainActivity.this, NoSimCardActivity.class);
                startActivity(intent);
            }
        });

        btnSimCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(MainActivity.this, WithSimCardActivity.class);
                startActivity(intent);
            }
        });

        btnRate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens this app's own store page through the market scheme, built from
                // APPLICATION_ID.
                Intent updateIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + Constants.APPLICATION_ID));
                startActivity(updateIntent);
            }
        });

        AdView adView = (AdView) findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice("71B6BE0CCC5A0F07BB5D75E4F7F9AA8D")
                .addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
                .build();
        // The banner is loaded only when the layout contains it.
        if (adView != null) {
            adView.setVisibility(View.VISIBLE);
            adView.loadAd(adRequest);
        }
        interstitial = new InterstitialAd(this);
        interstitial.setAdUnitId(getResources().getString(R.string.inter_ad_id));

        // The stored count stops growing at 3: stored 0 becomes 1, 1 becomes 2, 2 becomes 3, and
        // from then on nothing is written.
        launchCount = PreferenceUtil.getLaunchCount(getApplicationContext());
        if (launchCount <= 2) {
            PreferenceUtil.setLaunchCount(launchCount + 1, getApplicationContext());
        }
    }

    /**
     * Loading is asynchronous, so the first resume only starts a request, and the ad shows on a
     * later resume, such as returning from a guide screen, once it has loaded.
     */
    protected void onResume() {
        super.onResume();
        if (interstitial != null) {
            if (!interstitial.isLoaded()) {
                AdRequest adRequest = new AdRequest.Builder()
                        .addTestDevice("71B6BE0CCC5A0F07BB5D75E4F7F9AA8D")
                        .build();
                interstitial.loadAd(adRequest);
            } else if (interstitial.isLoaded()) {
                interstitial.show();
            }
        }
    }

    @Override
    protected Dialog onCreateDialog(int id) {
        Dialog dialog = null;
        // Only the rate prompt is built here; any other id returns null.
        switch (id) {
            case DIALOG_RATE_APP:
                dialog = new AlertDialog.Builder(MainActivity.this)
                        .setIcon(R.mipmap.ic_launcher).setTitle(R.string.app_name)
                        .setMessage("We hope you like " + getString(R.string.app_name) + " application. Please spare a minute to rate us.")
                        .setPositiveButton("Rate", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog,
                                                int whichButton) {
                                // Removing the dialog makes the next showDialog build it afresh
                                // instead of reusing the cached one.
                                removeDialog(DIALOG_RATE_APP);
                                Intent updateIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + Constants.APPLICATION_ID));
                                // Clearing the flag stops onBackPressed from offering the prompt
                                // again.
                                PreferenceUtil.setShowRate(false, getApplicationContext());
                                startActivity(updateIntent);
                                // Each button ends this screen, so answering the prompt also acts
                                // as the exit.
                                finish();
                            }
                        }).setNegativeButton("Never Ask Again", new DialogInterface.OnClickListener() {

                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                removeDialog(DIALOG_RATE_APP);
                                PreferenceUtil.setShowRate(false, getApplicationContext());
                                finish();
                            }
                        }).setNeutralButton("Later", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog,
                                                int whichButton) {
                                removeDialog(DIALOG_RATE_APP);
                                // Later leaves the flag set, so the prompt returns on the next
                                // back press.
                                finish();
                            }
                        }).create();
                break;
            default:
                break;
        }
        return dialog;
    }

    @Override
    public void onBackPressed() {
        // Example: stored counts 0, 1 and 2 give launchCount 0, 1 and 2 on the first three
        // launches, so the prompt can first appear on the third launch, and only while a network
        // exists and the flag is still true.
        if ((launchCount >= 2 &&  isNetworkAvailable(getApplicationContext())) && PreferenceUtil.getShowRate(getApplicationContext())) {
            showDialog(DIALOG_RATE_APP);
        } else {
            Intent intent = new Intent(this , ExitActivity.class);
            // super is not called, so back never finishes this screen by itself.
            startActivityForResult(intent, REQUEST_EXIT);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled exit screen leaves this screen open.
        if (resultCode == Activity.RESULT_OK) {
            if(requestCode == REQUEST_EXIT ) {
                finish();
            }
        }
    }

    public boolean isNetworkAvailable(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager)context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();

        // True whenever any active network is reported; its connected state is not checked.
        return activeNetworkInfo != null;
    }

}
