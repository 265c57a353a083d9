/*
 * Shows a blinking logo for two seconds, then opens Draweract and closes itself.
 */
package com.brivato;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

public class SplashAct extends AppCompatActivity {
    ImageView imageView;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getSupportActionBar().hide();
        setContentView(R.layout.activity_splash);


        imageView=findViewById(R.id.iv);
        Animation animation= AnimationUtils.loadAnimation(getApplicationContext(), R.anim.blinking_animation);
        imageView.startAnimation(animation);

        // The 2000 ms delay counts from onCreate. Calling finish after startActivity keeps back
        // navigation from returning to the splash.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                startActivity(new Intent(SplashAct.this,Draweract.class));
                finish();
            }
        },2000);
    }
}
