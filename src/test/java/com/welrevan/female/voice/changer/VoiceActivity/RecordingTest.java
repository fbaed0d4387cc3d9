/*
 * Feeds the microphone through ShadowAudioRecord and checks the files HomeActivity writes while
 * recording. The source returns SAMPLES once and then only empty reads, so every recording holds
 * exactly those three samples. fed tells the test the recorder thread has read them. Files are
 * written off the test thread, so awaitRecording polls the file length before reading. Each test
 * grants or withholds permissions itself.
 */
package com.welrevan.female.voice.changer.VoiceActivity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.ToggleButton;

import com.mikhaellopez.circularprogressbar.CircularProgressBar;
import com.welrevan.female.voice.changer.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAudioRecord;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class RecordingTest {
    /**
     * Every byte differs within a sample, so any byte swap is visible: 0x1234 is stored as 12 34
     * or as 34 12.
     */
    static final short[] SAMPLES = {0x1234, (short) 0xFFFE, 0x0001};
    static final String[] PERMISSIONS = {Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE};

    /**
     * volatile because the recorder thread sets it while the test thread polls it.
     */
    static volatile boolean fed;

    @Before
    public void feedMicrophone() {
        fed = false;
        ShadowAudioRecord.setSource(new ShadowAudioRecord.AudioRecordSource() {
            @Override
            public int readInShortArray(short[] data, int offset, int size, boolean blocking) {
                // After the first read it returns no data after a short sleep, so the recorder
                // loop does not spin while the test waits.
                if (fed) {
                    try {
                        Thread.sleep(5);
                    } catch (InterruptedException e) {
                        return 0;
                    }
                    return 0;
                }
                fed = true;
                System.arraycopy(SAMPLES, 0, data, offset, SAMPLES.length);
                // arraycopy throws if the recorder's buffer has fewer than three slots past
                // offset.
                return SAMPLES.length;
            }
        });
    }

    static File recording(String name) {
        // The same folder that SaveViceShowActivity lists, under external storage.
        return new File(Environment.getExternalStorageDirectory(), "FemaleVoiceChangerDesign/" + name);
    }

    static byte[] awaitRecording(String name) throws Exception {
        File file = recording(name);
        // Waits up to 500 × 10 ms, about five seconds, for all 6 bytes. On timeout it reads
        // whatever is there, so the array assertion reports the mismatch, or it throws if the file
        // was never created.
        for (int i = 0; i < 500 && file.length() < SAMPLES.length * 2; i++) {
            Thread.sleep(10);
        }
        return Files.readAllBytes(file.toPath());
    }

    @Test
    public void recordWritesBothPcmFilesThenOpensVoiceScreen() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PERMISSIONS);
        HomeActivity home = Robolectric.setupActivity(HomeActivity.class);
        ToggleButton toggle = home.findViewById(R.id.Toglbtn_Record);
        CircularProgressBar ring = home.findViewById(R.id.cb);
        // With permissions already granted, the first click starts recording at once and shows the
        // timer and loading views.
        toggle.performClick();
        assertEquals(View.VISIBLE, home.findViewById(R.id.chronometer).getVisibility());
        assertEquals(View.VISIBLE, home.findViewById(R.id.iv_loading).getVisibility());
        // Over a second of real time passes, then the idle runs whatever is due, and the ring must
        // show at least 1.
        Thread.sleep(1100);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(ring.getProgress() >= 1);

        // The second click stops recording: the timer hides and the ring returns to 0 at once, and
        // the voice screen start is checked only after the looper idles.
        toggle.performClick();
        assertEquals(View.GONE, home.findViewById(R.id.chronometer).getVisibility());
        assertEquals(0f, ring.getProgress(), 0f);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(AudioListnerVoiceActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());

        // High byte first, and the share copy with its two bytes swapped.
        assertArrayEquals(new byte[]{0x12, 0x34, (byte) 0xFF, (byte) 0xFE, 0x00, 0x01}, awaitRecording("myrecording.pcm"));
        assertArrayEquals(new byte[]{0x34, 0x12, (byte) 0xFE, (byte) 0xFF, 0x01, 0x00}, awaitRecording("myrecordingshare.pcm"));
        SharedPreferences prefs = home.getSharedPreferences("FemaleVoiceChangerDesign", Context.MODE_PRIVATE);
        // Besides the two files, the recording stores both file names in preferences, under
        // file_name and file_nameshare.
        assertEquals("myrecording.pcm", prefs.getString("file_name", null));
        assertEquals("myrecordingshare.pcm", prefs.getString("file_nameshare", null));
    }

    /**
     * Returns once the recorder has read SAMPLES, or after about five seconds, so a stop that
     * follows never ends a recording before it has any data.
     */
    static ActivityController<HomeActivity> startRecording() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PERMISSIONS);
        ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class).setup();
        controller.get().findViewById(R.id.Toglbtn_Record).performClick();
        for (int i = 0; i < 500 && !fed; i++) {
            Thread.sleep(10);
        }
        return controller;
    }

    @Test
    public void comingBackDuringRecordingKeepsRecording() throws Exception {
        ActivityController<HomeActivity> controller = startRecording();
        // A pause and resume must leave the recording running. The next click is therefore the
        // stop, and the file still holds the first samples.
        controller.pause().resume();
        controller.get().findViewById(R.id.Toglbtn_Record).performClick();
        assertArrayEquals(new byte[]{0x12, 0x34, (byte) 0xFF, (byte) 0xFE, 0x00, 0x01}, awaitRecording("myrecording.pcm"));
    }

    @Test
    public void closingDuringRecordingEndsItAndKeepsTheAudio() throws Exception {
        // No stop click is made: destroying home ends the recording by itself, and the share copy
        // still gets the swapped bytes.
        startRecording().pause().stop().destroy();
        assertArrayEquals(new byte[]{0x34, 0x12, (byte) 0xFE, (byte) 0xFF, 0x01, 0x00}, awaitRecording("myrecordingshare.pcm"));
    }

    @Test
    public void recordAsksPermissionsThenRefusalToastsAndGrantRecords() throws Exception {
        HomeActivity home = Robolectric.setupActivity(HomeActivity.class);
        ToggleButton toggle = home.findViewById(R.id.Toglbtn_Record);
        toggle.performClick();
        // Without grants the click asks for both permissions with request code 4 instead of
        // recording.
        assertEquals(4, shadowOf(home).getLastRequestedPermission().requestCode);
        assertTrue(Arrays.asList(shadowOf(home).getLastRequestedPermission().requestedPermissions).containsAll(Arrays.asList(PERMISSIONS)));

        String[] asked = shadowOf(home).getLastRequestedPermission().requestedPermissions;
        int[] denied = {PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED};
        // Every result is denied, so the activity shows a warning toast and does not record.
        home.onRequestPermissionsResult(4, asked, denied);
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Some Features may not work properly"));

        // The shadow grants first, so the permission state the activity checks matches the granted
        // results passed next.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PERMISSIONS);
        int[] granted = {PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED};
        home.onRequestPermissionsResult(4, asked, granted);
        // A granted result starts recording at once, with no further click.
        assertEquals(View.VISIBLE, home.findViewById(R.id.chronometer).getVisibility());
        for (int i = 0; i < 500 && !fed; i++) {
            Thread.sleep(10);
        }
        toggle.performClick();
        assertNotNull(awaitRecording("myrecording.pcm"));
        // The raw file has no header, so its length is exactly 2 bytes per sample, 3 × 2 = 6.
        assertEquals(SAMPLES.length * 2, recording("myrecording.pcm").length());
    }
}
