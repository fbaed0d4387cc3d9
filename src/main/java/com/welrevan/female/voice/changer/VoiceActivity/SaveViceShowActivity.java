/*
 * Builds the list of saved recordings once in onCreate by scanning one folder on external storage,
 * keeping the .wav names in sorted order. A tap plays that recording through a single MediaPlayer.
 * Each play releases the previous player before making a new one, and onDestroy releases the last,
 * so at most one player exists at a time.
 */
package com.welrevan.female.voice.changer.VoiceActivity;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Environment;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.welrevan.female.voice.changer.R;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;

/**
 * Lists the .wav recordings that the voice-effects screen saves, by name. Tapping one plays it.
 */
public class SaveViceShowActivity extends AppCompatActivity {
    File path;
    ArrayList<String> recordings;
    MediaPlayer mediaPlayer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_save_show);

        // The folder is read only here, so recordings saved while this screen is open appear only
        // when it is created again.
        path = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/FemaleVoiceChangerDesign/");
        recordings = new ArrayList<>();
        // listFiles gives null when the folder does not exist yet.
        File[] files = path.listFiles();
        if (files != null) {
            for (File file : files) {
                if (file.getName().endsWith(".wav")) {
                    recordings.add(file.getName());
                }
            }
        }
        // The names sort as plain strings, so "b10.wav" comes before "b2.wav", because '1' is less
        // than '2'.
        Collections.sort(recordings);

        ListView listView = findViewById(R.id.listSaved);
        listView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, recordings));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position indexes recordings directly, because the adapter shows that same
                // list in the same order.
                playRecording(new File(path, recordings.get(position)));
            }
        });
    }

    void playRecording(File file) {
        // Stops and frees any recording that is still playing before the next one starts.
        releasePlayer();
        mediaPlayer = new MediaPlayer();
        try {
            mediaPlayer.setDataSource(file.getAbsolutePath());
            // prepare is synchronous, so start runs only once the file is ready. A file that fails
            // with IOException is only logged, and the player then stays set until the next play
            // or onDestroy releases it.
            mediaPlayer.prepare();
            mediaPlayer.start();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    void releasePlayer() {
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        releasePlayer();
    }
}
