/*
 * Checks under Robolectric that the home screen's save button leads to SaveViceShowActivity, which
 * lists the saved .wav files and plays a tapped one through its MediaPlayer. It also checks that
 * the list is empty when no files were written first. The first test builds the second activity
 * from the intent the home screen started, so the two screens are tested as one path.
 */
package com.welrevan.female.voice.changer.VoiceActivity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;

import com.welrevan.female.voice.changer.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class SaveViceShowActivityTest {
    @Test
    public void saveOnHomeListsSavedRecordingThatPlaysWhenTapped() throws Exception {
        RecordingTest.recording("").mkdirs();
        // 44 bytes is the size of a bare WAV header with no samples, and the shadowed player never
        // reads the contents.
        Files.write(RecordingTest.recording("myvoice.wav").toPath(), new byte[44]);
        // The .pcm file shares the folder but must stay out of the list, which the count of 1
        // below checks.
        Files.write(RecordingTest.recording("myrecording.pcm").toPath(), new byte[2]);
        // ShadowMediaPlayer needs media info for a source before it can prepare it; every source
        // here lasts 1000 ms with no preparation delay.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));

        HomeActivity home = Robolectric.setupActivity(HomeActivity.class);
        home.findViewById(R.id.btnsave).performClick();
        // Runs the work the click posted to the main thread, so any activity start is recorded
        // before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(home).getNextStartedActivity();
        // Feeding the started intent into the new activity lets it see whatever the save button
        // passed.
        SaveViceShowActivity saved = Robolectric.buildActivity(SaveViceShowActivity.class, next).setup().get();

        ListView list = saved.findViewById(R.id.listSaved);
        assertEquals(1, list.getAdapter().getCount());
        assertEquals("myvoice.wav", list.getAdapter().getItem(0));
        shadowOf(list).performItemClick(0);
        assertEquals(DataSource.toDataSource(RecordingTest.recording("myvoice.wav").getAbsolutePath()), shadowOf(saved.mediaPlayer).getDataSource());
        assertEquals(ShadowMediaPlayer.State.STARTED, shadowOf(saved.mediaPlayer).getState());
    }

    @Test
    public void noFolderGivesEmptyList() {
        SaveViceShowActivity saved = Robolectric.setupActivity(SaveViceShowActivity.class);
        assertEquals(0, ((ListView) saved.findViewById(R.id.listSaved)).getAdapter().getCount());
    }
}
