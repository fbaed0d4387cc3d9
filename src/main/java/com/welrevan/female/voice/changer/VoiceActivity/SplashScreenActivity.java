/*
 * Posts the switch to home with a delay on the main looper instead of sleeping, so the splash
 * layout can draw while it waits.
 */
package com.welrevan.female.voice.changer.VoiceActivity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;

import com.welrevan.female.voice.changer.R;

/**
 * Shows its layout briefly, then opens home and finishes, so Back does not return here.
 */
public class SplashScreenActivity extends AppCompatActivity {
    /**
     * The delay in milliseconds, so 2000 is two seconds. The splash test advances the clock by
     * exactly this value.
     */
    static final int SPLASH_TIME_OUT = 2000;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);

        // A Handler made with no looper binds to the creating thread's looper, here the main
        // thread, so run executes on the UI thread.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                startActivity(new Intent(SplashScreenActivity.this, HomeActivity.class));
                finish();
            }
        }, SPLASH_TIME_OUT);
    }
}
