/*
 * Runs one scratch card per screen instance. onCreate picks a coin value at random from a
 * 320-entry table and hides it under a scratch view. When the card is revealed, the screen plays a
 * sound, shows an animation, writes a "Scratch" record through Tranjection and adds the coins
 * through ClickCounter. The scratch-again button restarts the screen at once, unless
 * ClickCounter.getcount("Pro", ...) is true; then it first loads and shows an interstitial and
 * restarts once that is dismissed or fails. Each round is a fresh instance, so the limit check in
 * onCreate runs again for every round.
 */
package com.brivato;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.airbnb.lottie.LottieAnimationView;
import com.cooltechworks.views.ScratchTextView;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdSettings;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.material.snackbar.Snackbar;

import java.util.Random;

public class Scratchact extends AppCompatActivity {
    Random random =new Random();
    TextView textView;
    Button btnsctagain;
    /**
     * Coin amount picked in onCreate, held as a numeric string and handed as is to
     * Tranjection.insertrecord, which parses it with Integer.valueOf.
     */
    String wincoin;
    Tranjection tranjection;
    LottieAnimationView animationView;
    MediaPlayer mediaPlayer;
    AdView adView,adView2;
    private InterstitialAd interstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scratchact);

        AdSettings.addTestDevice("00000000-0000-0000-0000-000000000000");
        getSupportActionBar().setTitle("Scratch and Win");

        adView =new AdView(this,getResources().getString(R.string.Fb_banner),AdSize.BANNER_HEIGHT_50);
        LinearLayout linearLayout=findViewById(R.id.bannerscratch);
        linearLayout.addView(adView);
        adView.loadAd();

        mediaPlayer=MediaPlayer.create(this,R.raw.tada);
        interstitialAd=new InterstitialAd(this,getResources().getString(R.string.Fb_intertitial));

        textView =findViewById(R.id.spincounttv2);
        btnsctagain=findViewById(R.id.scratchagin);
        animationView=findViewById(R.id.animation_view);
        // Called before any count on this screen is read or changed.
        ClickCounter.setdilycount(this);
        textView.setText("Spin Left : "+ClickCounter.getscratchcount(this));
        tranjection=new Tranjection(this);
      // Drawn from 0 to 319 inclusive, matching the length of the coins table built further down;
      // it is only used after that table is filled.
      final int ran=random.nextInt(320);

        // On false the dialog cannot be cancelled and only Ok ends the screen, but onCreate
        // carries on and still sets up the card behind it.
        if(!ClickCounter.setscratchcount(this)){
            AlertDialog.Builder builder =new AlertDialog.Builder(this);
            builder.setCancelable(false);
            builder.setTitle("Today Scratch Limit Is Over.")
                    .setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            finish();
                        }});
            builder.create().show();
        }
        ScratchTextView scratchView=findViewById(R.id.scratchview);
        scratchView.setRevealListener(new ScratchTextView.IRevealListener() {
            @Override
            public void onRevealed(ScratchTextView tv) {
                mediaPlayer.start();
                animationView.setVisibility(View.VISIBLE);
                // The count is read again at reveal, after the setscratchcount call made during
                // onCreate, instead of reusing the label text set at creation.
                textView.setText("Spin Left : "+ClickCounter.getscratchcount(Scratchact.this));
                // The history record and the balance change use the same wincoin string, so both
                // get the same amount.
                tranjection.insertrecord("Scratch",wincoin);
                ClickCounter.setplus(Scratchact.this,wincoin);

                // Snack bar Message
                Snackbar.make(tv,"You have won "+wincoin+" coins.", Snackbar.LENGTH_SHORT)
                        .setAction("Action",null).show();
            }
            @Override
            public void onRevealPercentChangedListener(ScratchTextView stv, float percent) {
            }
        });
        btnsctagain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Every new round goes through shoefbads, which passes this 0 on to startact.
                shoefbads(0);
            }
        });
        // 40 blocks of eight entries (i = 0, 8, ..., 312) fill all 320 slots, so every index that
        // ran can take holds a value.
        coins = new String[320];
        String[]rs = {"10","20","23","27","17","21","50","100","29","35"};
        for(int i=0;i<coins.length;i+=8) {
            // every third block of eight ends with 50 and 100, the others with 29 and 35
            boolean big = (i / 8) % 3 == 0;
            coins[i] = rs[0];
            coins[i + 1] = rs[1];
            coins[i + 2] = rs[2];
            coins[i + 3] = rs[3];
            coins[i + 4] = rs[4];
            coins[i + 5] = rs[5];
            // Blocks 0, 3, ..., 39 are the 14 big ones. Example: ran = 30 is block 3 (i = 24,
            // offset 6), and 3 % 3 == 0, so the card shows 50. ran = 14 is block 1 at offset 6 and
            // shows 29. ran = 5 shows 21 in any block.
            coins[i + 6] = big ? rs[6] : rs[8];
            coins[i + 7] = big ? rs[7] : rs[9];
        }
        wincoin =coins[ran];
        scratchView.setText(wincoin);
    }

    String [] coins;

    void shoefbads(final int ran){

        Customloadingdialog.initdialog(this);
        // When getcount returns false for "Pro", no ad is involved and the next round starts
        // immediately.
        if (!(ClickCounter.getcount("Pro",Scratchact.this)))
        {
            startact(ran);
        }
        else {
            if(!Customloadingdialog.getdialog().isShowing()){
                Customloadingdialog.shodialogue();
            }

            // The listener is attached before loadAd so the load result reaches it. On load, the
            // loading dialog closes and the ad is shown. Dismissal and a load error both lead to
            // startact.
            interstitialAd.setAdListener(new InterstitialAdListener() {
                @Override
                public void onInterstitialDismissed(Ad ad) {
                    startact(ran);
                }
                @Override
                public void onError(Ad ad, AdError adError) {
                    Customloadingdialog.cancledialogue();
                    startact(ran);
                }
                @Override
                public void onAdLoaded(Ad ad) {
                    Customloadingdialog.cancledialogue();
                    interstitialAd.show();

                }
                @Override
                public void onAdClicked(Ad ad) {
                }@Override
                public void onInterstitialDisplayed(Ad ad) {
                }
                @Override
                public void onLoggingImpression(Ad ad) {
                }
            });
            // A load is requested only when no ad is already loaded.
            if (interstitialAd != null && !interstitialAd.isAdLoaded()) {
                interstitialAd.loadAd();
            }
        }

    }

    void startact(final int ran){
        // Opening a new instance gives a fresh random pick and repeats the limit check in
        // onCreate. Finishing this one keeps the scratched card off the back stack.
        startActivity(new Intent(Scratchact.this,Scratchact.class));
        finish();
    }

    @Override
    protected void onDestroy() {
        // Frees the sound player and both ad objects before the activity is torn down.
        mediaPlayer.release();
        adView.destroy();
        interstitialAd.destroy();
        super.onDestroy();
    }
}
