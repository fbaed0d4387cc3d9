/*
 * Acts as the main screen: it records microphone audio into raw PCM files and sends the user to
 * other screens, often behind an interstitial ad. Checking the toggle, once record and storage
 * permissions are held, starts a chronometer, a one-second timer that advances a circular progress
 * bar, and a background thread in startRecord that reads 16-bit mono samples at 11025 Hz until the
 * shared recording flag turns false. Unchecking clears the flag, resets timer and progress, and
 * opens AudioListnerVoiceActivity; the save button opens SaveViceShowActivity the same way. A
 * native banner, three store tiles and a close-confirmation dialog complete the screen.
 */
package com.welrevan.female.voice.changer.VoiceActivity;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Chronometer;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;
import android.widget.ToggleButton;

import com.welrevan.female.voice.changer.R;
import com.facebook.ads.AdError;
import com.facebook.ads.AdSettings;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeBannerAd;
import com.facebook.ads.NativeBannerAdView;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.mikhaellopez.circularprogressbar.CircularProgressBar;
import com.startapp.android.publish.adsCommon.StartAppAd;
import com.wang.avi.AVLoadingIndicatorView;

import java.io.BufferedOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Timer;
import java.util.TimerTask;

public class HomeActivity extends AppCompatActivity {
    ToggleButton togel_Btn;
    LinearLayout btn_save;
    /**
     * Shared between the UI thread and the recording thread: the toggle and onDestroy set it false
     * to end the read loop in startRecord, which then stops the recorder and closes its files. It
     * stays null until the first recording starts, which is why onResume compares it with
     * Boolean.TRUE instead of unboxing it.
     */
    Boolean recording;
    /**
     * Created anew by each startRecord call; released in onResume once no recording is in
     * progress.
     */
    AudioRecord audioRecord;
    Context mContext;
    /**
     * Main output file and share copy, both in the FemaleVoiceChangerDesign folder on external
     * storage; each new recording truncates and rewrites them.
     */
    File file;
    File file1;
    String file_name;
    String file_name1;
    File path;
    AVLoadingIndicatorView avLoadingIndicatorView;
    /**
     * Drives the progress bar while recording; replaced after each cancel because a cancelled
     * Timer rejects any further scheduling.
     */
    Timer timer;
    String link, link2, link3, link4;
    /**
     * Seconds elapsed in the current recording as counted by the timer task; reset to 0 when
     * recording stops.
     */
    int progressinc = 0;
    /**
     * True while a progress task is scheduled on timer, so stopping only cancels and replaces the
     * timer when there is something to cancel.
     */
    boolean timerbool;
    Animation animZoomIn;
    Chronometer mChronometer = null;
    CircularProgressBar circularProgressBar;
    private InterstitialAd interstitialAd;
    NativeBannerAd mNativeBannerAd;
    public static boolean ads;
    String MarketLink = "market://details?id=";
    SharedPreferences sp;
    SharedPreferences.Editor spEditor;
    String packageName;
    LinearLayout mAdLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        mContext = this;
        avLoadingIndicatorView = findViewById(R.id.iv_loading);
        packageName = getApplicationContext().getPackageName();
        mAdLayout = findViewById(R.id.adlayout);


        // The interstitial is requested right away so it may already be loaded by the first save
        // or stop; requestNewInterstitial reloads it after each close.
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getResources().getString(R.string.admobInterstitial));
        requestNewInterstitial();

        togel_Btn = findViewById(R.id.Toglbtn_Record);
        btn_save = findViewById(R.id.btnsave);
        // When the interstitial is ready it is shown and the screen opens from onAdClosed;
        // otherwise the screen opens at once and the other network's ad is shown instead.
        btn_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (interstitialAd.isLoaded()) {

                    interstitialAd.show();
                } else {
                    Intent intent = new Intent(HomeActivity.this, SaveViceShowActivity.class);
                    startActivity(intent);
                    StartAppAd.showAd(HomeActivity.this);
                }
                // The listener is replaced on every click, and the toggle's stop branch also
                // replaces it, so whichever action came last decides which screen opens when the
                // ad closes.
                interstitialAd.setAdListener(new com.google.android.gms.ads.AdListener() {
                    @Override
                    public void onAdClosed() {
                        super.onAdClosed();
                        requestNewInterstitial();
                        Intent intent = new Intent(HomeActivity.this, SaveViceShowActivity.class);
                        startActivity(intent);
                    }
                });
            }
        });
        // Only wires the listener; the timer and progress bar it uses are set up below, before
        // onCreate returns and so before the user can tap the toggle.
        toogle_clicked();

        timer = new Timer();
        timerbool = false;
        circularProgressBar = findViewById(R.id.cb);
        circularProgressBar.setColor(ContextCompat.getColor(this, R.color.White));
        circularProgressBar.setBackgroundColor(ContextCompat.getColor(this, R.color.colorIcon));
        circularProgressBar.setProgressBarWidth(getResources().getDimension(R.dimen._6sdp));
        circularProgressBar.setBackgroundProgressBarWidth(getResources().getDimension(R.dimen._4sdp));


        mChronometer = findViewById(R.id.chronometer);

        loadNativeAd();


        permotion_apps();
    }

    /**
     * Registers the record toggle's handler: checking starts a recording, unchecking stops it and
     * moves to the listening screen.
     */
    public void toogle_clicked() {
        togel_Btn.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // When permission is missing, the request is fired and nothing else happens here;
                // onRequestPermissionsResult starts the recording if the user grants it.
                if (isRecordPermissionGranted()) {
                    if (togel_Btn.isChecked()) {
                        mChronometer.setVisibility(View.VISIBLE);
                        avLoadingIndicatorView.setVisibility(View.VISIBLE);
                        mChronometer.setBase(SystemClock.elapsedRealtime());
                        mChronometer.start();
                        timerbool=true;
                        // First tick runs at once (delay 0), then every 1000 ms, so the bar reads
                        // 1 immediately and 5 after about four seconds.
                        timer.scheduleAtFixedRate(new TimerTask() {
                            @Override
                            public void run() {
                                progressinc++;
                                // The timer task runs on the Timer's own thread, so the view
                                // update is posted to the UI thread.
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        circularProgressBar.setProgress(progressinc);
                                    }
                                });
                            }
                        }, 0, 1000);
                        // startRecord blocks until recording turns false, so it runs on its own
                        // thread. The flag is set here, before the thread starts, so that a quick
                        // stop can't be undone by the thread.
                        recording = true;
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    startRecord();
                                } catch (Exception e) {
                                }
                            }
                        }).start();
                    } else {
                        // Clearing the flag ends the loop in startRecord, which then stops the
                        // recorder and closes both files on its own thread.
                        recording = false;
                        mChronometer.setVisibility(View.GONE);
                        avLoadingIndicatorView.setVisibility(View.GONE);


                        sp = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
                        spEditor = sp.edit();
                        if (timerbool) {
                            timerbool = false;
                            timer.cancel();
                            // A cancelled Timer cannot schedule again, so a fresh one is made for
                            // the next recording.
                            timer = new Timer();
                            progressinc=0;
                            circularProgressBar.setProgress(0);
                        }
                        mChronometer.stop();
                        mChronometer.setBase(SystemClock.elapsedRealtime());

                        // Same ad-or-direct flow as the save button, but leading to
                        // AudioListnerVoiceActivity.
                        if (interstitialAd.isLoaded()) {
                            interstitialAd.show();
                        } else {
                            Intent intent = new Intent(HomeActivity.this, AudioListnerVoiceActivity.class);
                            startActivity(intent);
                            StartAppAd.showAd(HomeActivity.this);

                        }
                        interstitialAd.setAdListener(new com.google.android.gms.ads.AdListener() {
                            @Override
                            public void onAdClosed() {
                                super.onAdClosed();
                                requestNewInterstitial();
                                Intent intent = new Intent(HomeActivity.this, AudioListnerVoiceActivity.class);
                                startActivity(intent);

                            }

                        });
                    }
                }
            }
        });
    }


    /**
     * Opens this app's store page through the market URI scheme.
     */
    public void OpenDrawer(View view1) {
        try {
            Intent share = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName()));
            startActivity(share);
        } catch (android.content.ActivityNotFoundException anfe) {
            Intent share = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName()));
            startActivity(share);
        }
    }

    /**
     * Opens the privacy policy document with whatever app handles web URLs.
     */
    public void PrivacyPolicy(View view1) {
        Intent Help = new Intent(Intent.ACTION_VIEW, Uri.parse("https://docs.google.com/document/d/PRIVACY_POLICY_DOC_ID/edit"));
        startActivity(Help);
    }

    /**
     * Returns true when recording may start. On API 23 and up both RECORD_AUDIO and
     * WRITE_EXTERNAL_STORAGE must already be granted; if either is missing it asks for them plus
     * READ_EXTERNAL_STORAGE and returns false right away, before the user answers.
     */
    public boolean isRecordPermissionGranted() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ActivityCompat.checkSelfPermission(getBaseContext(), Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                return true;
            } else {
                // Request code 4 is the one onRequestPermissionsResult matches.
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE}, 4);
                return false;
            }
        } else {
            // Below API 23 permissions are granted at install time, so no runtime check is made.
            return true;
        }
    }

    /**
     * Loads a native banner ad in the background; only on success is it rendered and shown, while
     * errors, clicks and impressions are ignored.
     */
    protected void loadNativeAd() {
        Log.i("iamine", "enter intering");
        mNativeBannerAd = new NativeBannerAd(this, getString(R.string.facebook_nativebanner));
        mNativeBannerAd.setAdListener(new NativeAdListener() {
            @Override
            public void onAdLoaded(com.facebook.ads.Ad ad) {

                final RelativeLayout networkdetailsrelative = findViewById(R.id.rel_adborder);
                // Rendered with the 120-height template and appended to ad_container if that view
                // exists in the layout.
                View adClientView = NativeBannerAdView.render(HomeActivity.this, mNativeBannerAd, NativeBannerAdView.Type.HEIGHT_120
                );

                LinearLayout adView = findViewById(R.id.ad_container);
                if (adView != null) {
                    adView.addView(adClientView);
                }

                // The bordered ad area is revealed only once an ad is there to fill it.
                if (networkdetailsrelative.getVisibility() == View.GONE) {
                    networkdetailsrelative.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onError(com.facebook.ads.Ad ad, AdError error) {

            }

            @Override
            public void onAdClicked(com.facebook.ads.Ad ad) {

            }

            @Override
            public void onLoggingImpression(com.facebook.ads.Ad ad) {

            }

            @Override
            public void onMediaDownloaded(com.facebook.ads.Ad ad) {

            }

        });

        // Registers a fixed device ID for test ads before the load is started.
        AdSettings.addTestDevice("653cbe79-563f-423c-a6a4-a30e125ed7c7");
        mNativeBannerAd.loadAd();

    }

    /**
     * Handles the answer to the request from isRecordPermissionGranted and, when granted, starts
     * recording straight away, since the toggle's own handler returned early.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case 4:
                // Results follow the request order, so indices 0 and 1 are RECORD_AUDIO and
                // WRITE_EXTERNAL_STORAGE; the read permission's result is not checked.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED && grantResults[1] == PackageManager.PERMISSION_GRANTED) {

                    mChronometer.setVisibility(View.VISIBLE);
                    avLoadingIndicatorView.setVisibility(View.VISIBLE);
                    mChronometer.setBase(SystemClock.elapsedRealtime());
                    mChronometer.start();
                    recording = true;
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                startRecord();
                            } catch (Exception e) {
                            }
                        }
                    }).start();

                } else {

                    // Any denial of the two checked permissions lands here; the toggle handler
                    // asks again on its next change.
                    Toast.makeText(getApplicationContext(), "Some Features may not work properly, manully grant permissions in Settings.", Toast.LENGTH_LONG).show();
                }
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Frees the recorder left over from a previous recording when the screen comes back. One
        // that is still recording is kept.
        if (audioRecord != null && !Boolean.TRUE.equals(recording))
            audioRecord.release();

        // isBackToStart is a static flag on FbAdsHelper; when set, showFbAdsTrafic runs 3 seconds
        // after resuming and the flag is then cleared so it fires once per setting.
        if (FbAdsHelper.isBackToStart) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    FbAdsHelper adsHelper = new FbAdsHelper();
                    adsHelper.showFbAdsTrafic();
                    FbAdsHelper.isBackToStart = false;
                }
            }, 3000);

        }

    }

    /**
     * Loads a fresh interstitial with a default request; called at start and after each ad closes.
     */
    private void requestNewInterstitial() {
        AdRequest adRequest = new AdRequest.Builder().build();
        interstitialAd.loadAd(adRequest);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A recording still running ends here: its thread closes both files, and the timer stops.
        recording = false;
        timer.cancel();
        FbAdsHelper adsHelper = new FbAdsHelper();
        adsHelper.destroy_fbad();
    }

    /**
     * Runs on a background thread and blocks until recording becomes false. It records the file
     * names in the FemaleVoiceChangerDesign preferences, then reads microphone samples at 11025
     * Hz, 16-bit mono, and writes each one to two files: about 22050 bytes per second of audio in
     * each.
     */
    private void startRecord() {
        sp = getSharedPreferences("FemaleVoiceChangerDesign", MODE_PRIVATE);
        spEditor = sp.edit();
        path = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/FemaleVoiceChangerDesign/");
        path.mkdirs();
        file_name = "myrecording.pcm";
        file_name1 = "myrecordingshare.pcm";

        // The names are stored, not full paths, under the keys file_name and file_nameshare.
        spEditor.putString("file_name", file_name);
        spEditor.putString("file_nameshare", file_name1);

        // commit writes synchronously, so the names are on disk before recording begins.
        spEditor.commit();


        file = new File(path, file_name);
        file1 = new File(path, file_name1);

        try {
            // FileOutputStream truncates an existing file, so a new recording replaces the
            // previous one.
            FileOutputStream fileOutputStream = new FileOutputStream(file);
            FileOutputStream fileOutputStream1 = new FileOutputStream(file1);
            BufferedOutputStream bufferedOutputStream = new BufferedOutputStream(fileOutputStream);
            BufferedOutputStream bufferedOutputStream1 = new BufferedOutputStream(fileOutputStream1);
            DataOutputStream dataOutputStream = new DataOutputStream(bufferedOutputStream);
            DataOutputStream dataOutputStream1 = new DataOutputStream(bufferedOutputStream1);
            // The smallest buffer the device accepts for this format; the same figure sizes the
            // short array, the recorder buffer and each read.
            int min_buffer_size = AudioRecord.getMinBufferSize(11025, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT);
            short[] audioData = new short[min_buffer_size];
            audioRecord = new AudioRecord(MediaRecorder.AudioSource.MIC,
                    11025,
                    AudioFormat.CHANNEL_IN_MONO,
                    AudioFormat.ENCODING_PCM_16BIT, min_buffer_size);
            audioRecord.startRecording();
            while (recording) {
                // read blocks until samples arrive and returns how many shorts it copied; a
                // negative error code makes the for loop write nothing on that pass.
                int number = audioRecord.read(audioData, 0, min_buffer_size);
                for (int i = 0; i < number; i++) {
                    // writeShort emits the high byte first, so this file is big-endian, while the
                    // swapped value makes the share copy little-endian: sample 0x1234 is written
                    // as 12 34 here and 34 12 there.
                    dataOutputStream.writeShort(audioData[i]);
                    // the share copy is written with its two bytes swapped
                    dataOutputStream1.writeShort(((audioData[i] >> 8) & 0xFF) | (audioData[i] << 8));
                }
            }
            // Closing each DataOutputStream flushes its buffer and closes the file beneath it;
            // without this the last buffered samples would be lost.
            audioRecord.stop();
            dataOutputStream.close();
            dataOutputStream1.close();

        } catch (final IOException e) {
            // An I/O failure is only logged; exceptions of other kinds reach the caller's thread,
            // which drops them.
            e.printStackTrace();
        }
    }


    /**
     * Sets up the three promotion tiles: all share one zoom-in animation, and each opens the store
     * page of a fixed package name when tapped.
     */
    public void permotion_apps() {
        link = "com.wifi.hotspot.free.wifi.space";
        link2 = "com.welrevan.job.resume.maker.cv.builder";
        link3 = "com.design.amoled.black.screen.amoledscreen.alwaysondisplay";
        RelativeLayout imageView1 = findViewById(R.id.imageView1_1);
        RelativeLayout imageView2 = findViewById(R.id.imageView2_1);
        RelativeLayout imageView3 = findViewById(R.id.imageView3_1);


        // One Animation instance is started on all three views, so they animate in step.
        animZoomIn = AnimationUtils.loadAnimation(HomeActivity.this, R.anim.zoom_in);
        imageView1.startAnimation(animZoomIn);
        imageView2.startAnimation(animZoomIn);
        imageView3.startAnimation(animZoomIn);


        imageView1.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                startActivity(new Intent("android.intent.action.VIEW", Uri.parse(MarketLink + link)));
            }
        });


        imageView2.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                startActivity(new Intent("android.intent.action.VIEW", Uri.parse(MarketLink + link2)));
            }
        });


        imageView3.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                startActivity(new Intent("android.intent.action.VIEW", Uri.parse(MarketLink + link3)));
            }
        });
    }

    /**
     * Back press asks for confirmation instead of closing the screen directly.
     */
    @Override
    public void onBackPressed() {
        onback_dialog();
    }

    public void onback_dialog() {
        // Yes dismisses the dialog and finishes this activity; No has no listener, so it only
        // closes the dialog.
        new AlertDialog.Builder(this)
                .setIcon(android.R.drawable.ic_dialog_alert)
                .setTitle("Closing App")
                .setMessage("Are you sure you want to close this app?")
                .setPositiveButton("Yes",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog,
                                                int which) {
                                dialog.dismiss();
                                finish();
                            }

                        }).setNegativeButton("No", null).show();
    }
}
