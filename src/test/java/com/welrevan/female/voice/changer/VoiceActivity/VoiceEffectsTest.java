/*
 * Drives AudioListnerVoiceActivity under Robolectric with a three-sample recording to check its
 * seventeen voice rows, play and stop, saving a voice as a WAV file, the save dialog and the back
 * button. Before every test, openWithRecording writes two recording files, stores their names in
 * the preferences the activity reads and opens the activity. Played audio is caught through
 * ShortWritingAudioTrack and Robolectric's audio data listeners, and saved files are read back
 * from the recording folder. Static state, the images array and FbAdsHelper.isBackToStart, is set
 * explicitly because it outlives a single test.
 */
package com.welrevan.female.voice.changer.VoiceActivity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.media.AudioTrack;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.welrevan.female.voice.changer.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.util.concurrent.InlineExecutorService;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAudioTrack;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.file.Files;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShortWritingAudioTrack.class)
public class VoiceEffectsTest {
    /** The share file's bytes: the samples 0x1234, 0xFFFE, 0x0001 low byte first. */
    static final byte[] SHARE = {0x34, 0x12, (byte) 0xFE, (byte) 0xFF, 0x01, 0x00};
    /**
     * Opened fresh for every test by openWithRecording.
     */
    AudioListnerVoiceActivity activity;
    ListView list;

    @Before
    public void openWithRecording() throws Exception {
        RecordingTest.recording("").mkdirs();
        // This file holds the same samples in the opposite byte order, so assertions that expect
        // SHARE prove that playing and saving read the file named by file_nameshare, not
        // file_name.
        Files.write(RecordingTest.recording("myrecording.pcm").toPath(), new byte[]{0x12, 0x34, (byte) 0xFF, (byte) 0xFE, 0x00, 0x01});
        Files.write(RecordingTest.recording("myrecordingshare.pcm").toPath(), SHARE);
        // commit writes synchronously, so the names are stored before the activity opens.
        RuntimeEnvironment.getApplication().getSharedPreferences("FemaleVoiceChangerDesign", Context.MODE_PRIVATE).edit()
                .putString("file_name", "myrecording.pcm").putString("file_nameshare", "myrecordingshare.pcm").commit();
        // AsyncTask background work then runs inline on the calling thread instead of on a pool
        // thread.
        ShadowPausedAsyncTask.overrideExecutor(new InlineExecutorService());
        // images is static, so a pause image left by an earlier test would leak in unless every
        // entry is reset to play here.
        Arrays.fill(AudioListnerVoiceActivity.images, R.drawable.play);
        activity = Robolectric.setupActivity(AudioListnerVoiceActivity.class);
        // Runs posted main-thread work, such as the native banner's load result, before the tests
        // look at the views.
        shadowOf(Looper.getMainLooper()).idle();
        list = activity.findViewById(R.id.listView1);
    }

    /**
     * Builds a fresh row through the adapter instead of reading the list's children, so each call
     * shows current state, such as which row has the pause image.
     */
    View row(int position) {
        return list.getAdapter().getView(position, null, list);
    }

    /**
     * Gives the resource ID the row's ImageView drawable was created from, so images compare by
     * ID.
     */
    int createdFrom(View row, int id) {
        return shadowOf(((ImageView) row.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    /**
     * The name is given without its .wav suffix.
     */
    byte[] wav(String name) throws Exception {
        return Files.readAllBytes(RecordingTest.recording(name + ".wav").toPath());
    }

    @Test
    public void listShowsSeventeenVoicesWithControlsAndBanner() {
        // Positions run from 0 to 16; position 6 is the original voice, the plain case used by the
        // save tests.
        assertEquals(17, list.getAdapter().getCount());
        View row = row(6);
        assertEquals("Original Voice", ((TextView) row.findViewById(R.id.txtName)).getText().toString());
        assertEquals(R.drawable.ic_change_normal, createdFrom(row, R.id.imgIcon));
        assertEquals(R.drawable.play, createdFrom(row, R.id.imgPlay));
        assertEquals("Save", ((Button) row.findViewById(R.id.btnSave)).getText().toString());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.rel_adborder).getVisibility());
    }

    @Test
    public void playPlaysRowRateAndSwitchesPlayingImage() {
        ByteArrayOutputStream played = new ByteArrayOutputStream();
        // Collects every byte handed to any AudioTrack; sample writes reach this listener only
        // through ShortWritingAudioTrack.
        ShadowAudioTrack.addAudioDataListener((track, data, format) -> played.write(data, 0, data.length));

        row(0).findViewById(R.id.imgPlay).performClick();
        // Row 0 plays at 20500 Hz and row 6 at 12000 Hz, but the bytes reach the track unchanged,
        // so a voice here differs only in rate.
        assertEquals(20500, activity.audioTrack.getSampleRate());
        assertArrayEquals(SHARE, played.toByteArray());
        assertEquals(R.drawable.pause, createdFrom(row(0), R.id.imgPlay));

        row(6).findViewById(R.id.imgPlay).performClick();
        assertEquals(12000, activity.audioTrack.getSampleRate());
        // Starting another row puts the old row back to play and records the new one in
        // previous_position.
        assertEquals(R.drawable.play, createdFrom(row(0), R.id.imgPlay));
        assertEquals(R.drawable.pause, createdFrom(row(6), R.id.imgPlay));
        assertEquals(6, activity.previous_position);

        // Tapped again, the playing row stops.
        row(6).findViewById(R.id.imgPlay).performClick();
        // After a stop, previous_position holds 100 rather than a row index.
        assertEquals(100, activity.previous_position);
        assertEquals(R.drawable.play, createdFrom(row(6), R.id.imgPlay));
        assertFalse(activity.tuneThread_obj.isRunning());
    }

    @Test
    public void playAndSaveGiveEachPositionTheSameRate() throws Exception {
        // For every position, bytes 24 to 27 of the WAV header, the sample rate field, must equal
        // the rate that position just played at.
        for (int position = 0; position < 17; position++) {
            // Called directly, with no click and no name dialog.
            activity.playRecord(position);
            activity.saveRecord(position, "rate" + position);
            int saved = ByteBuffer.wrap(wav("rate" + position), 24, 4).order(ByteOrder.LITTLE_ENDIAN).getInt();
            assertEquals(activity.audioTrack.getSampleRate(), saved);
        }
    }

    @Test
    public void saveWritesWavHeaderAndShareBytes() throws Exception {
        row(6).findViewById(R.id.btnSave).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        EditText name = dialog.findViewById(R.id.mEditTextFileName);
        // The suggested name is eight digits, an underscore and six digits.
        assertTrue(name.getText().toString().matches("\\d{8}_\\d{6}"));
        name.setText("myvoice");
        dialog.findViewById(R.id.mTxtOk).performClick();
        assertFalse(dialog.isShowing());

        ByteBuffer wav = ByteBuffer.wrap(wav("myvoice")).order(ByteOrder.LITTLE_ENDIAN);
        // A 44-byte header plus 6 data bytes gives 50.
        assertEquals(44 + SHARE.length, wav.capacity());
        byte[] tag = new byte[4];
        wav.get(tag);
        assertEquals("RIFF", new String(tag));
        // The RIFF size counts everything after this field: 36 more header bytes plus 6 data
        // bytes, so 42.
        assertEquals(36 + SHARE.length, wav.getInt());
        wav.get(tag);
        assertEquals("WAVE", new String(tag));
        wav.get(tag);
        assertEquals("fmt ", new String(tag));
        // A 16-byte fmt chunk, format 1 (PCM), then 1 channel.
        assertEquals(16, wav.getInt());
        assertEquals(1, wav.getShort());
        assertEquals(1, wav.getShort());
        // Byte rate 24000 = 12000 samples per second × 1 channel × 2 bytes; block align 2 and 16
        // bits per sample follow.
        assertEquals(12000, wav.getInt());
        assertEquals(24000, wav.getInt());
        assertEquals(2, wav.getShort());
        assertEquals(16, wav.getShort());
        wav.get(tag);
        assertEquals("data", new String(tag));
        // The data chunk is the share file's 6 bytes, copied unchanged.
        assertEquals(SHARE.length, wav.getInt());
        byte[] data = new byte[SHARE.length];
        wav.get(data);
        assertArrayEquals(SHARE, data);
    }

    @Test
    public void saveWithEmptyNameToastsAndCancelCloses() {
        row(3).findViewById(R.id.btnSave).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.mEditTextFileName)).setText("");
        dialog.findViewById(R.id.mTxtOk).performClick();
        // An empty title is refused with a toast, and no file named just .wav appears.
        assertEquals("Enter recording title", ShadowToast.getTextOfLatestToast());
        assertFalse(RecordingTest.recording(".wav").exists());

        // A new dialog is opened to check that Cancel closes it.
        row(3).findViewById(R.id.btnSave).performClick();
        dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.mTxtCancel).performClick();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void saveWithNoRecordingNameToastsNotSaved() {
        // Clearing the preferences removes the stored recording names, so saveRecord must report
        // failure with a toast and write no file.
        activity.getSharedPreferences("FemaleVoiceChangerDesign", Context.MODE_PRIVATE).edit().clear().commit();
        activity.saveRecord(3, "nothing");
        assertEquals("Recording could not be saved", ShadowToast.getTextOfLatestToast());
        assertFalse(RecordingTest.recording("nothing.wav").exists());
    }

    @Test
    public void backReleasesTrackResetsRowsAndSetsHomeFlag() {
        // isBackToStart is static, so it is first set false to show that back is what sets it.
        FbAdsHelper.isBackToStart = false;
        // Back is pressed while the voice plays.
        ShadowAudioTrack.addAudioDataListener((playing, data, format) -> activity.onBackPressed());
        row(2).findViewById(R.id.imgPlay).performClick();
        AudioTrack track = activity.audioTrack;
        // The track was captured before these checks; once released, it reports
        // STATE_UNINITIALIZED.
        assertEquals(AudioTrack.STATE_UNINITIALIZED, track.getState());
        for (int image : AudioListnerVoiceActivity.images) {
            assertEquals(R.drawable.play, image);
        }
        assertTrue(FbAdsHelper.isBackToStart);
        assertTrue(activity.isFinishing());
    }
}
