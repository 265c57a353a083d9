/*
 * Lets the user earn a fixed 40 coins per rewarded video, within a daily watch limit kept by
 * ClickCounter. onCreate shows a banner, initializes the mobile ads SDK, registers this activity
 * as the rewarded-ad listener and runs the limit check once. Each button press asks setwatchcount
 * for a watch; if allowed, it shows a loading dialog and loads an ad, which is shown as soon as it
 * loads. onRewarded only raises a flag. onRewardedVideoAdClosed pays out with sound, a transaction
 * record, a balance update and a snackbar when that flag is set, then clears it.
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

import com.facebook.ads.AdSettings;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;
import com.google.android.material.snackbar.Snackbar;

public class Watchandearn extends AppCompatActivity implements RewardedVideoAdListener {
    TextView textView;
    Button btnwatch;
    private RewardedVideoAd mRewardedVideoAd;
    /**
     * Sent as a string, e.g. "40", to both Tranjection.insertrecord and ClickCounter.setplus.
     */
    int rewardAmount=40;
    MediaPlayer mediaPlayer;
    Tranjection tranjection;

    /**
     * Set by onRewarded and read in onRewardedVideoAdClosed, it carries the reward between the two
     * callbacks. It is cleared after payout so the next video starts unpaid.
     */
    boolean reward=false;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_watchandearn);
        getSupportActionBar().setTitle("Watch and Earn");
        AdSettings.addTestDevice("00000000-0000-0000-0000-000000000000");
        AdView adView =new AdView(this,getResources().getString(R.string.Fb_banner),AdSize.BANNER_HEIGHT_50);
        LinearLayout linearLayout =findViewById(R.id.banner_containerwatch);
        linearLayout.addView(adView);
        adView.loadAd();
        textView =findViewById(R.id.spincounttv2);
        mediaPlayer = MediaPlayer.create(this, R.raw.tada);
        btnwatch=findViewById(R.id.scratchagin);
        tranjection=new Tranjection(this);
        ClickCounter.setdilycount(this);
        textView.setText("Watch Left : "+ClickCounter.getwatchcount(this));
        MobileAds.initialize(this,
                "ca-app-pub-0000000000000000~0000000000");
        // One rewarded-video instance per screen, with this activity receiving all its callbacks.
        mRewardedVideoAd = MobileAds.getRewardedVideoAdInstance(this);

        mRewardedVideoAd.setRewardedVideoAdListener(this);
        // Checks the limit at open, so a user already at zero sees the dialog before pressing the
        // button.
        showdialogue();
        btnwatch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The label shows the count as read before setwatchcount runs below for this
                // press.
                textView.setText("Watch Left : "+ClickCounter.getwatchcount(Watchandearn.this));
                // False means no watch is left; otherwise the loading dialog is shown and an ad is
                // requested.
                if(!ClickCounter.setwatchcount(Watchandearn.this)){
                    AlertDialog.Builder builder =new AlertDialog.Builder(Watchandearn.this);
                    builder.setCancelable(false);
                    builder.setTitle("Today Watch Limit Is Over.")
                            .setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                    finish();
                                }});
                    builder.create().show();
                }else {
                    Customloadingdialog.initdialog(Watchandearn.this);
                    if (!Customloadingdialog.getdialog().isShowing()) {
                        Customloadingdialog.shodialogue();
                    }
                    loadRewardedVideoAd();
                }
            }
        });

    }
    private void loadRewardedVideoAd() {
        mRewardedVideoAd.loadAd(getResources().getString(R.string.gl_rewardad),
                new AdRequest.Builder().build());

    }
    @Override
    public void onRewardedVideoAdLoaded() {
        // The ad is shown the moment it loads. The loading dialog from the button stays up until
        // the ad closes or fails to load, where it is cancelled.
        mRewardedVideoAd.show();
    }

    @Override
    public void onRewardedVideoStarted() {
    }

    @Override
    public void onRewardedVideoAdClosed() {
        Customloadingdialog.cancledialogue();
        // Closing without a reward gives only a toast, with no record or balance change.
        if(reward) {
            mediaPlayer.start();
            tranjection.insertrecord("Watch and earn",""+rewardAmount);
            ClickCounter.setplus(this, ""+rewardAmount);
            Snackbar.make(btnwatch, "You have won " + rewardAmount + " coins.", Snackbar.LENGTH_SHORT)
                    .setAction("Action", null).show();
            reward=false;
        }
        else {
            Toast.makeText(this, "No reward...!!", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onRewarded(RewardItem reward) {
        this.reward=true;
    }

    @Override
    public void onRewardedVideoAdLeftApplication() {
    }

    @Override
    public void onRewardedVideoAdFailedToLoad(int errorCode) {
        // A failed load only closes the dialog; nothing else is undone here, and the user can
        // press again.
        Customloadingdialog.cancledialogue();
    }

    @Override
    public void onRewardedVideoCompleted() {

    }
    /**
     * Runs the limit check once when the screen opens, without using a watch. At the limit, the
     * dialog's Ok finishes the screen.
     */
    public void showdialogue(){
        textView.setText("Watch Left : "+ClickCounter.getwatchcount(Watchandearn.this));
        // Compared as text, so only the exact string "0" triggers the dialog.
        if(ClickCounter.getwatchcount(Watchandearn.this).equals("0")){
            AlertDialog.Builder builder =new AlertDialog.Builder(Watchandearn.this);
            builder.setCancelable(false);
            builder.setTitle("Today Watch Limit Is Over.")
                    .setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            finish();
                        }});
            builder.create().show();
        }
    }
}
