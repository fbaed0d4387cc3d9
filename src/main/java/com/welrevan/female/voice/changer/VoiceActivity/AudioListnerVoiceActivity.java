/*
 * Shows seventeen voice presets in a list, loads a saved raw 16-bit recording into memory, and
 * plays or saves it at a sample rate fixed for each preset. onCreate builds the list items from
 * the parallel images, names and icons arrays, starts LoadAudioTask to read the recording named by
 * the "file_name" preference into audioData, and creates the TuneThread used for playback.
 * playRecord and saveRecord map a list position to a rate. PLaying hands that rate and the loaded
 * samples to the tune thread and runs it on a background task, while SavingFile wraps a raw file
 * in a WAV header through rawToWave. The static instance field lets other code reach the live
 * activity through getAudioListnerVoiceActivity.
 */
package com.welrevan.female.voice.changer.VoiceActivity;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.media.AudioManager;
import android.media.AudioTrack;
import android.media.SoundPool;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.welrevan.female.voice.changer.R;
import com.welrevan.female.voice.changer.a.TuneThread;
import com.welrevan.female.voice.changer.a.VoiceItem;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeBannerAd;
import com.facebook.ads.NativeBannerAdView;
import com.google.android.gms.ads.AdRequest;

import java.io.BufferedInputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

public class AudioListnerVoiceActivity extends AppCompatActivity {
    /**
     * Holds one play drawable per preset, indexed like names and icons. It is static, so every
     * instance shares it, and back_called writes the play drawable back into every slot up to
     * names.length.
     */
    static final int images[] = {R.drawable.play, R.drawable.play, R.drawable.play, R.drawable.play, R.drawable.play, R.drawable.play,
            R.drawable.play, R.drawable.play, R.drawable.play, R.drawable.play, R.drawable.play, R.drawable.play,
            R.drawable.play, R.drawable.play, R.drawable.play, R.drawable.play, R.drawable.play};
    /**
     * Holds the icon for each preset, in the same order as names; onCreate indexes it with each
     * names position, so it needs at least as many entries.
     */
    static final int icons[] = {R.drawable.ic_child,
            R.drawable.ic_child, R.drawable.ic_girl,
            R.drawable.ic_young_girl, R.drawable.ic_young_girl,
            R.drawable.ic_young_girl,
            R.drawable.ic_change_normal,
            R.drawable.ic_change_duck,
            R.drawable.ic_alien,
            R.drawable.ic_devil,
            R.drawable.ic_valley, R.drawable.ic_big_robot,
            R.drawable.ic_change_normal,
            R.drawable.ic_change_chipmunk,
            R.drawable.ic_change_hoarse,
            R.drawable.ic_bee,
            R.drawable.ic_change_giant};
    /**
     * Its length drives the loops in onCreate and back_called, so images and icons must be at
     * least this long or onCreate throws ArrayIndexOutOfBoundsException.
     */
    static final String names[] = {"Baby", "Littel girl ", "teen age girl", "young girl",
            "Mature girl", "woman Voice", "Original Voice",
            "Prank voice", "Horor voice ", "Ghost Voice", "Slow Motion",
            "Robotic Voice", "Normal Voice", "Chipmunk", "Funny Voice",
            "Bee Voice", "Giant Voice"};

    int previous_position = 100;
    VoiceAdapter voiceAdapters_obj;
    File filee = null;

    android.support.v7.app.AlertDialog alertdialog;
    SharedPreferences.Editor spEditor;
    TuneThread tuneThread_obj;
    Dialog dialog;
    ListView listview;
    static Context context;
    public AudioTrack audioTrack;
    byte[] bBuffer;
    short[] audioData;
    /**
     * Holds the last rate chosen by playRecord or saveRecord; it is static, so all instances share
     * it.
     */
    static int sampleRate;
    /**
     * Holds the number of 16-bit samples LoadAudioTask reads; PLaying copies it to the tune
     * thread.
     */
    int sampleCount;
    File fileeshare = null;
    static SharedPreferences prefs;
    /**
     * Set in onCreate so getAudioListnerVoiceActivity can return the running activity.
     */
    static public AudioListnerVoiceActivity audioListner_VoiceActivity_obj;
    static String savedFileName;
    public static String audio_path="";
    AdRequest adRequest, adRequest2;
    int count = 1;
    ArrayList<VoiceItem> items;
    String MarketLink = "market://details?id=";
    String browserLink = "https://play.google.com/store/apps/details?id=";
    static SoundPool soundpool;
    private RatingBar ratingBar;
    private SoundPool mSoundPool;
    private boolean isLoaded = false;
    private int mSoundStreamID;
    private int mSoundID;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.list_activity);
        audioListner_VoiceActivity_obj=this;
        new FbAdsHelper().loadFbTraficInstertial(this);
        listview = findViewById(R.id.listView1);
        // The private preference file "FemaleVoiceChangerDesign" also supplies the recording name
        // for LoadAudioTask and the share name for SavingFile.
        prefs = getSharedPreferences("FemaleVoiceChangerDesign", Context.MODE_PRIVATE);
        savedFileName = prefs.getString("filename", "");

        items = new ArrayList<>();
        // Each preset starts unselected, as the false flag shows; item i pairs images[i], names[i]
        // and icons[i].
        for (int i = 0; i < names.length; i++) {
            VoiceItem item = new VoiceItem(images[i], names[i], icons[i], false);
            items.add(item);
        }

        voiceAdapters_obj =new VoiceAdapter(AudioListnerVoiceActivity.this, items);
        listview.setAdapter(voiceAdapters_obj);

        // The progress dialog of this task cannot be cancelled, so the list cannot be touched
        // until audioData has been filled.
        new LoadAudioTask().execute();

        tuneThread_obj = new TuneThread();
        loadNativeAd();
    }
    public void stopaudio(){

        // Stops playback only when the tune thread reports it is running; otherwise only a log
        // line is written.
        if (tuneThread_obj.isRunning() == true) {
            tuneThread_obj.stopTune();
            Log.d("iaminf","if stopaudio");
        }else {
            Log.d("iaminf","else stopaudio");

        }
    }

    /**
     * Each position from 0 to 16 picks a fixed rate and starts playback; any other position does
     * nothing. For example, position 12 sets 11025 and calls PLaying(11025). Positions 2 and 13
     * both use 16000.
     */
    public void playRecord(int position) {
        if (position == 0) {
            sampleRate = 20500;

            PLaying(sampleRate);
        } else if (position == 1) {
            sampleRate = 18300;
            PLaying(sampleRate);
        } else if (position == 2) {
            sampleRate = 16000;
            PLaying(sampleRate);
        } else if (position == 3) {
            sampleRate = 14900;
            PLaying(sampleRate);
        } else if (position == 4) {
            sampleRate = 14000;
            PLaying(sampleRate);
        } else if (position == 5) {
            sampleRate = 13100;
            PLaying(sampleRate);
        } else if (position == 6) {
            sampleRate = 12000;
            PLaying(sampleRate);
        } else if (position == 7) {
            sampleRate = 22000;
            PLaying(sampleRate);
        } else if (position == 8) {
            sampleRate = 8000;
            PLaying(sampleRate);
        } else if (position == 9) {
            sampleRate = 5000;
            PLaying(sampleRate);
        } else if (position == 10) {
            sampleRate = 6050;
            PLaying(sampleRate);
        } else if (position == 11) {
            sampleRate = 8500;
            PLaying(sampleRate);
        } else if (position == 12) {
            sampleRate = 11025;
            PLaying(sampleRate);
        } else if (position == 13) {
            sampleRate = 16000;
            PLaying(sampleRate);
        } else if (position == 14) {
            sampleRate = 22050;
            PLaying(sampleRate);
        } else if (position == 15) {
            sampleRate = 41000;
            PLaying(sampleRate);
        } else if (position == 16) {
            sampleRate = 30000;
            PLaying(sampleRate);
        }
    }

    /**
     * Uses the same position-to-rate table as playRecord but as separate if blocks, so a rate
     * changed in one method must also be changed in the other to keep playback and the saved file
     * alike.
     */
    public void saveRecord(int position, String name) {
        if (position == 0) {
            sampleRate = 20500;
            SavingFile(sampleRate, name);
            Log.d("TAG", "beep");
        }
        if (position == 1) {
            sampleRate = 18300;
            SavingFile(sampleRate, name);
        }
        if (position == 2) {
            sampleRate = 16000;
            SavingFile(sampleRate, name);
        }
        if (position == 3) {
            sampleRate = 14900;
            SavingFile(sampleRate, name);
        }
        if (position == 4) {
            sampleRate = 14000;
            SavingFile(sampleRate, name);
        }
        if (position == 5) {
            sampleRate = 13100;
            SavingFile(sampleRate, name);
        }
        if (position == 6) {
            sampleRate = 12000;
            SavingFile(sampleRate, name);
        }
        if (position == 7) {
            sampleRate = 22000;
            SavingFile(sampleRate, name);
        }
        if (position == 8) {
            sampleRate = 8000;
            SavingFile(sampleRate, name);
        }
        if (position == 9) {
            sampleRate = 5000;
            SavingFile(sampleRate, name);
        }
        if (position == 10) {
            sampleRate = 6050;
            SavingFile(sampleRate, name);
        }
        if (position == 11) {
            sampleRate = 8500;
            SavingFile(sampleRate, name);
        }
        if (position == 12) {
            sampleRate = 11025;
            SavingFile(sampleRate, name);
        }
        if (position == 13) {
            sampleRate = 16000;
            SavingFile(sampleRate, name);
        }
        if (position == 14) {
            sampleRate = 22050;
            SavingFile(sampleRate, name);
        }
        if (position == 15) {
            sampleRate = 41000;
            SavingFile(sampleRate, name);
        }
        if (position == 16) {
            sampleRate = 30000;
            SavingFile(sampleRate, name);
        }
    }

    // saving Files
    public void SavingFile(int s, String name) {

        // Picks the raw source: the intent extra "file_nameshare" is used when an extras bundle
        // exists, otherwise the stored preference of the same key. Both resolve inside the
        // FemaleVoiceChangerDesign folder on external storage.
        prefs = getSharedPreferences("FemaleVoiceChangerDesign", Context.MODE_PRIVATE);
        spEditor = prefs.edit();
        String getnamesharing = prefs.getString("file_nameshare", "");

        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            fileeshare = null;
            String file_name = bundle.getString("file_nameshare");
            Log.d("TAG", "we are in extra and file name:" + file_name);
            File folder = new File(Environment.getExternalStorageDirectory().getAbsoluteFile() + "/FemaleVoiceChangerDesign/");
            fileeshare = new File(folder, file_name);
        } else if (getnamesharing != "") {
            Log.d("TAG", "we are in if");
            File folder = new File(Environment.getExternalStorageDirectory().getAbsoluteFile() + "/FemaleVoiceChangerDesign/");
            fileeshare = new File(folder, getnamesharing);
        }

        File folder = new File(Environment.getExternalStorageDirectory().getAbsoluteFile() + "/FemaleVoiceChangerDesign/");

        File filee = new File("/sdcard/44100Sampling-16bit-mono-mic.pcm");

        // The WAV goes next to the source as the typed name plus ".wav"; FileOutputStream replaces
        // any existing file of that name.
        File copiedFile = new File(folder, name + ".wav");

        // With no recording to copy, or when the copy fails, the user is told nothing was saved.
        if (fileeshare == null) {
            Toast.makeText(this, "Recording could not be saved", Toast.LENGTH_SHORT).show();
            return;
        }
        try {
            // The rate s goes only into the header, and the samples are copied byte for byte, so
            // the preset's effect in the saved file comes from the rate a player reads from that
            // header.
            rawToWave(fileeshare, copiedFile, s);
        } catch (IOException e) {
            e.printStackTrace();
            Toast.makeText(this, "Recording could not be saved", Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * Opens a title-less dialog whose name field is prefilled from the clock as eight date digits,
     * an underscore and six time digits, so a name is always offered.
     */
    void saveAudio(final int position){
        final Dialog dialog = new Dialog(AudioListnerVoiceActivity.this);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.content_custom_dialog);

        final EditText mEdtFileName = dialog.findViewById(R.id.mEditTextFileName);
        Button cancelButton = dialog.findViewById(R.id.mTxtCancel);
        Button okButton = dialog.findViewById(R.id.mTxtOk);

        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault());

        mEdtFileName.setText(simpleDateFormat.format(new Date()));
        dialog.show();

        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty name only shows a hint. The dialog is dismissed in both cases, so the
                // user must open it again to retry.
                if (mEdtFileName.getText().toString().length() > 0) {
                    saveRecord(position, mEdtFileName.getText().toString());
                } else {
                    Toast.makeText(AudioListnerVoiceActivity.this, "Enter recording title", Toast.LENGTH_SHORT).show();
                }

                dialog.dismiss();
            }
        });
    }

    /**
     * The tune thread receives references to this activity's arrays, not copies, so audioData must
     * be fully loaded before any preset is played.
     */
    public void PLaying(int sr) {
        // hand the loaded samples to the tune thread
        tuneThread_obj.sr = sr;
        tuneThread_obj.sampleCount = sampleCount;
        tuneThread_obj.audioData = audioData;

        // The tune thread's run is invoked inside an AsyncTask worker, so playback runs on that
        // worker rather than on a thread of its own.
        new PlayAudioTask().execute();
    }

    private void play() {
        // Scales playback to the current music-stream level. For example, level 5 of a maximum 15
        // gives 0.333 on both channels. Nothing plays unless isLoaded is true.
        AudioManager audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        float actualVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
        float maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        float volume = actualVolume / maxVolume;
        if (isLoaded) {
            mSoundStreamID = mSoundPool.play(mSoundID, volume, volume, 1, 0, 1.0f);
            Log.d("asd", "Played sound");
        }
    }

    /**
     * Does not call the superclass method; back_called releases the audio, resets the icons and
     * finishes the activity itself.
     */
    public void onBackPressed() {
        back_called();
    }

    /**
     * Offers the same exit as the back key for a click handler that passes a View.
     */
    public void BackPress(View view) {
        back_called();

    }

    /**
     * Requests a native banner ad. Only when it loads is it rendered at the 120 height type, added
     * to the ad container if that exists, and the surrounding border layout made visible.
     */
    protected void loadNativeAd() {
        Log.i("iamine", "enter intering");
        final NativeBannerAd mNativeBannerAd = new NativeBannerAd(this, getString(R.string.facebook_nativebanner));
        mNativeBannerAd.setAdListener(new NativeAdListener() {
            @Override
            public void onMediaDownloaded(com.facebook.ads.Ad ad) {
                // Native ad finished downloading all assets
            }

            @Override
            public void onError(com.facebook.ads.Ad ad, com.facebook.ads.AdError adError) {
            }

            @Override
            public void onAdLoaded(com.facebook.ads.Ad ad) {
                // Inflate Native Banner Ad into Container
                RelativeLayout relativeLayout = findViewById(R.id.rel_adborder);
                View adView = NativeBannerAdView.render(AudioListnerVoiceActivity.this, mNativeBannerAd, NativeBannerAdView.Type.HEIGHT_120);
                LinearLayout nativeAdContainer = findViewById(R.id.ad_container);
                if (nativeAdContainer != null) {

                    // Add the ad view to your activity layout
                    nativeAdContainer.addView(adView);

                }
                // The border layout is looked up without a null check, so the layout must contain
                // rel_adborder.
                if (relativeLayout.getVisibility() == View.GONE) {
                    relativeLayout.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onAdClicked(com.facebook.ads.Ad ad) {
            }

            @Override
            public void onLoggingImpression(com.facebook.ads.Ad ad) {
                // Native ad impression
            }
        });

        // Request an ad
        mNativeBannerAd.loadAd();
    }

    public void back_called() {
        // The track is flushed and released only when one was created; the field still holds the
        // released object afterwards.
        if (audioTrack != null) {
            audioTrack.flush();
            audioTrack.release();
            Log.d("TAG", "backpress");
        }


        // Restores the play drawable in every shared slot, so the next instance starts with all
        // presets showing play.
        for (int i = 0; i < names.length; i++) {
            images[i] = R.drawable.play;
        }

        // Sets the helper's static flag before finishing, so it is already set once the activity
        // has closed.
        FbAdsHelper.isBackToStart = true;
        AudioListnerVoiceActivity.this.finish();
    }

    public static AudioListnerVoiceActivity getAudioListnerVoiceActivity() {
        return audioListner_VoiceActivity_obj;
    }


    /**
     * Reads the whole raw file, writes a 44-byte PCM WAV header for one channel of 16-bit samples
     * at rate s, then appends the raw bytes. For example, a 32000-byte file at 11025 gives
     * ChunkSize 32036, ByteRate 22050 and Subchunk2Size 32000.
     */
    private void rawToWave(final File rawFile, final File waveFile, int s) throws IOException {
        byte[] rawData = new byte[(int) rawFile.length()];

        DataInputStream input = null;
        try {
            input = new DataInputStream(new FileInputStream(rawFile));
            input.read(rawData);
        } finally {
            if (input != null) {
                input.close();
            }
        }

        DataOutputStream output = null;
        try {
            output = new DataOutputStream(new FileOutputStream(waveFile));
            // WAVE header
            writeString(output, "RIFF"); // ChunkID
            // The 36 counts the header bytes after the RIFF id and this size field, that is 44
            // minus 8.
            writeInt(output, 36 + rawData.length); // ChunkSize
            writeString(output, "WAVE"); // Format
            writeString(output, "fmt "); // Subchunk1ID
            writeInt(output, 16); // Subchunk1Size
            writeShort(output, (short) 1); // AudioFormat (PCM = 1)
            writeShort(output, (short) (1)); // NumChannels
            writeInt(output, s); // SampleRate
            // Two bytes per sample for one 16-bit channel, so the byte rate is twice the sample
            // rate.
            writeInt(output, s * 2); // ByteRate
            writeShort(output, (short) 2); // BlockAlign
            writeShort(output, (short) 16); // BitsPerSample
            writeString(output, "data"); // Subchunk2ID
            writeInt(output, rawData.length); // Subchunk2Size

            short shorts[] = new short[rawData.length / 2];
            ByteBuffer.wrap(rawData).order(ByteOrder.LITTLE_ENDIAN).asShortBuffer().get(shorts);
            ByteBuffer bytes = ByteBuffer.allocate(shorts.length * 2);
            for (short s1 : shorts) {
                bytes.putShort(s1);
            }
            // Audio data, copied unchanged from the raw file
            output.write(fullyReadFileToBytes(rawFile));

        } finally {
            if (output != null) {
                output.close();
            }
        }
    }

    /**
     * Reads the whole file into a buffer sized from its length; when the first read returns fewer
     * bytes, the loop reads the rest into tmpBuff and copies each piece to the next free offset.
     * For example, with 10000 bytes and a first read of 8192, the remaining 1808 land at offset
     * 8192.
     */
    byte[] fullyReadFileToBytes(File f) throws IOException {
        int size = (int) f.length();
        byte bytes[] = new byte[size];
        byte tmpBuff[] = new byte[size];
        FileInputStream fis = new FileInputStream(f);
        try {
            int read = fis.read(bytes, 0, size);
            if (read < size) {
                int remain = size - read;
                while (remain > 0) {
                    read = fis.read(tmpBuff, 0, remain);
                    System.arraycopy(tmpBuff, 0, bytes, size - remain, read);
                    remain -= read;
                }
            }
        } catch (IOException e) {
            throw e;
        } finally {
            fis.close();
        }
        return bytes;
    }

    /**
     * Writes the four bytes low byte first, as WAV expects; write(int) keeps only the low 8 bits
     * of each shift. For example, 11025 (0x2B11) becomes 0x11, 0x2B, 0x00, 0x00.
     */
    private void writeInt(final DataOutputStream output, final int value) throws IOException {
        output.write(value >> 0);
        output.write(value >> 8);
        output.write(value >> 16);
        output.write(value >> 24);
    }

    /**
     * Writes two bytes low byte first, so 16 becomes 0x10, 0x00.
     */
    private void writeShort(final DataOutputStream output, final short value) throws IOException {
        output.write(value >> 0);
        output.write(value >> 8);
    }

    /**
     * Writes each character as one byte, its low 8 bits, which keeps four-letter ASCII tags such
     * as "RIFF" exactly four bytes long.
     */
    private void writeString(final DataOutputStream output, final String value) throws IOException {
        for (int i = 0; i < value.length(); i++) {
            output.write(value.charAt(i));
        }
    }

    /**
     * Fills audioData and sampleCount off the UI thread while a modal progress dialog blocks the
     * list.
     */
    private class LoadAudioTask extends AsyncTask<Void, Void, Void> {

        ProgressDialog pdLoading = new ProgressDialog(AudioListnerVoiceActivity.this);

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            pdLoading.setMessage("\tPlease wait...");
            pdLoading.setCancelable(false);
            pdLoading.show();
        }

        @Override
        protected Void doInBackground(Void... params) {
            prefs = getSharedPreferences("FemaleVoiceChangerDesign", Context.MODE_PRIVATE);
            spEditor = prefs.edit();
            // The recording name comes from the "file_name" preference and is joined to the same
            // external-storage folder SavingFile uses.
            String fileName = prefs.getString("file_name", "");

            filee = new File(Environment.getExternalStorageDirectory().getAbsoluteFile() + "/FemaleVoiceChangerDesign/" + fileName);

            Log.i("iaminf", "path  = " + audio_path + " old patrh   =  filee = " + filee);
            // The sample count is the file length divided by 2, e.g. a 32000-byte file gives 16000
            // samples. audioData has one spare slot.
            sampleCount = (int) (filee.length() / 2);
            audioData = new short[sampleCount + 1];
            try {
                FileInputStream fileInputStream = new FileInputStream(filee);
                BufferedInputStream bufferedInputStream = new BufferedInputStream(fileInputStream);
                DataInputStream dataInputStream = new DataInputStream(bufferedInputStream);

                int i = 0;
                // readShort builds each sample from two bytes, high byte first.
                while (i < sampleCount) {
                    audioData[i] = dataInputStream.readShort();
                    Log.i("iaminf","i  = "+ i + " sampleCount patrh   = "+sampleCount);
                    i++;
                }
                Log.i("iaminf","dataInputStream close before= ");

                dataInputStream.close();
                Log.i("iaminf","dataInputStream close = ");
            } catch (FileNotFoundException e) {
                Log.i("iaminf","FileNotFoundException  = "+e);
                e.printStackTrace();
            } catch (IOException e) {
                Log.i("iaminf","IOException  = "+e);
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            // Runs on the UI thread after the background read ends, whether or not the read
            // succeeded.
            pdLoading.dismiss();
        }
    }

    /**
     * Wraps the tune thread's playback so it runs off the UI thread; PLaying starts a new task for
     * each preset played.
     */
    private class PlayAudioTask extends AsyncTask<Void, Void, Void> {

        ProgressDialog pdLoading = new ProgressDialog(AudioListnerVoiceActivity.this);

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Void doInBackground(Void... params) {
            // run is called directly, so this worker stays busy until the tune routine returns.
            tuneThread_obj.run();
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
        }
    }

}
