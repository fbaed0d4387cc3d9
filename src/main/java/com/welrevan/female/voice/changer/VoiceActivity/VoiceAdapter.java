/*
 * Binds each VoiceItem to a row and sends the row's two controls back to
 * AudioListnerVoiceActivity. The play image comes from the activity's static images array, not
 * from the item. The activity's previous_position marks the playing row, and 100 means no row
 * plays. A tap rewrites both, then calls notifyDataSetChanged so every visible row redraws its
 * image.
 */
package com.welrevan.female.voice.changer.VoiceActivity;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.welrevan.female.voice.changer.R;
import com.welrevan.female.voice.changer.a.VoiceItem;

import java.util.ArrayList;

/**
 * The voice list's adapter. A row's play control plays that voice, or stops it when it is the one
 * playing; its save control opens the save dialog.
 */
public class VoiceAdapter extends ArrayAdapter<VoiceItem> {
    AudioListnerVoiceActivity activity;

    public VoiceAdapter(AudioListnerVoiceActivity activity, ArrayList<VoiceItem> items) {
        super(activity, R.layout.voice_item, items);
        this.activity = activity;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // Reuses a recycled row when one is given. Listeners are set again on every bind, so a
        // recycled row never keeps its old position.
        if (convertView == null) {
            convertView = LayoutInflater.from(activity).inflate(R.layout.voice_item, parent, false);
        }
        VoiceItem item = getItem(position);
        ((ImageView) convertView.findViewById(R.id.imgIcon)).setImageResource(item.icon);
        ((TextView) convertView.findViewById(R.id.txtName)).setText(item.name);
        ImageView imgPlay = convertView.findViewById(R.id.imgPlay);
        // images needs an entry for every position, or this line throws.
        imgPlay.setImageResource(AudioListnerVoiceActivity.images[position]);
        imgPlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Any sound stops first, whichever row was tapped.
                activity.stopaudio();
                // 100 is the no-row marker, so it must never be a real position. For example,
                // tapping row 2 while row 0 plays resets row 0 to play, sets row 2 to pause, makes
                // previous_position 2 and calls playRecord(2).
                if (activity.previous_position != 100) {
                    AudioListnerVoiceActivity.images[activity.previous_position] = R.drawable.play;
                }
                if (activity.previous_position == position) {
                    // The playing row was tapped again: it only stops.
                    activity.previous_position = 100;
                } else {
                    AudioListnerVoiceActivity.images[position] = R.drawable.pause;
                    activity.previous_position = position;
                    activity.playRecord(position);
                }
                // Redraws all rows, because two rows' images may have changed.
                notifyDataSetChanged();
            }
        });
        Button btnSave = convertView.findViewById(R.id.btnSave);
        btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // position is final and captured at each bind, so the save always applies to the
                // row as it was bound.
                activity.saveAudio(position);
            }
        });
        return convertView;
    }
}
