/*
 * Spin-the-wheel screen. On start it runs the daily reset and shows how many spins are left. The
 * button calls startact, which uses up one stored spin and starts the wheel. When the wheel stops,
 * onStopRotation records the prize through Tranjection, adds it to the balance with
 * ClickCounter.setplus, and calls shoefbads. That call loads and shows an interstitial only when
 * ClickCounter.getcount says an ad is due. The isspin flag stays true from the start of a spin
 * until the wheel stops, and while it is set it blocks both a second spin and the back key.
 */
package com.brivato;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.adefruandta.spinningwheel.SpinningWheelView;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.material.snackbar.Snackbar;

public class MainActivity extends AppCompatActivity {
    SpinningWheelView wheelView;
    Button rotate;
    boolean isspin = false;
    TextView textView;
    MediaPlayer mediaPlayer;
    private InterstitialAd interstitialAd;
    Tranjection tranjection;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        AdView adView = new AdView(this, getResources().getString(R.string.Fb_banner), AdSize.BANNER_HEIGHT_50);
        LinearLayout adcontainer =  findViewById(R.id.banner_containerspin);
        adcontainer.addView(adView);
        adView.loadAd();
        mediaPlayer = MediaPlayer.create(this, R.raw.tada);
        interstitialAd = new InterstitialAd(this, getResources().getString(R.string.Fb_intertitial));
        // The daily reset must run before the count is read on the next lines, so the first open
        // of a day shows 10 instead of yesterday's leftover.
        ClickCounter.setdilycount(this);
        textView =findViewById(R.id.spincounttv);
        textView.setText("Spin Left : "+ ClickCounter.getspincount(this));
        tranjection=new Tranjection(this);
        wheelView = findViewById(R.id.wheel);
        rotate = findViewById(R.id.rotate);
        wheelView.setOnRotationListener(new SpinningWheelView.OnRotationListener<String>() {
            @Override
            public void onRotation() {

            }

            @Override
            public void onStopRotation(String item) {
                // item is the label of the slice the wheel stopped on. setplus parses it with
                // Integer.parseInt, so every wheel label must be a whole number or this throws
                // NumberFormatException.
                mediaPlayer.start();
                tranjection.insertrecord("Spin",item);
                ClickCounter.setplus(MainActivity.this,item);
                Snackbar.make(wheelView, "You have won " + item + " coins." , Snackbar.LENGTH_LONG)
                        .setAction("Action", null).show();
                // The flag is cleared only here, once the prize has been credited, which unlocks
                // the button and the back key again.
                isspin = false;
                rotate.setText("Spin");
               shoefbads(0);

            }
        });
        wheelView.setEnabled(false);
        rotate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!isspin) {
                  startact(0);
                } else {
                    Toast.makeText(MainActivity.this, "Wait Please", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Shows the loading dialog while an interstitial loads. When the ad arrives, onAdLoaded closes
     * the dialog and shows the ad. On a load error, the dialog is only closed. If getcount returns
     * false, nothing happens except that the ad counter moves forward.
     */
    void shoefbads(int i)
    {
        Customloadingdialog.initdialog(this);
        if (ClickCounter.getcount("adclicks", this))
        {
            // The isShowing check keeps a second show call away from a dialog that is already
            // visible.
            if (!Customloadingdialog.getdialog().isShowing()) {
                Customloadingdialog.shodialogue();
            }
            interstitialAd.setAdListener(new InterstitialAdListener() {
                @Override
                public void onInterstitialDisplayed(Ad ad) {
                }
                @Override
                public void onInterstitialDismissed(Ad ad) {
                }

                @Override
                public void onError(Ad ad, AdError adError) {
                    Customloadingdialog.cancledialogue();

                }

                @Override
                public void onAdLoaded(Ad ad) {
                    Customloadingdialog.cancledialogue();
                    interstitialAd.show();
                }


                @Override
                public void onAdClicked(Ad ad) {

                }

                @Override
                public void onLoggingImpression(Ad ad) {
                }
            });
            if (interstitialAd != null && !interstitialAd.isAdLoaded())
                interstitialAd.loadAd();
        }

    }

    /**
     * setspincount lowers the stored count and returns true when a spin was left. For example, a
     * stored 1 becomes 0 and the wheel turns. A stored 0 stays 0 and the limit dialog opens.
     */
    void startact(int i)
    {
        if (!isspin) {

            if(ClickCounter.setspincount(this))
            {
                isspin = true;
                rotate.setText("Wait...");
                wheelView.rotate(100f, 3000L, 50L);
            }
            else
            {
                AlertDialog.Builder alert = new AlertDialog.Builder(this);
                // The dialog cannot be cancelled, so the only way out is Ok, which closes this
                // screen.
                alert.setCancelable(false);
                alert.setTitle("Today Spin Limit Is Over.").setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        finish();
                    }
                });
                alert.create().show();
            }
        } else {
            Toast.makeText(this, "Wait Please", Toast.LENGTH_SHORT).show();
        }
        // The label is refreshed in both cases, so after the last spin it reads "Spin Left : 0".
        textView.setText("Spin Left : "+ ClickCounter.getspincount(getApplicationContext()));

    }


    /**
     * While the wheel turns, back is refused, so the screen cannot close before onStopRotation
     * credits the coins.
     */
    @Override
    public void onBackPressed() {
        if(isspin)
        {
            Toast.makeText(this, "Spinning...", Toast.LENGTH_SHORT).show();
        }
        else
        {
            super.onBackPressed();
        }
    }
}
