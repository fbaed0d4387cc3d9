/*
 * Runs one playback on its own thread. It frees the previous track, builds a mono 16-bit streaming
 * AudioTrack at sr, publishes it on the activity, then writes sampleCount samples from audioData.
 * running is true only while the write is in progress, and stopTune can clear it from another
 * thread. sr, sampleCount and audioData must be set before start.
 */
package com.welrevan.female.voice.changer.a;

import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioTrack;

import com.welrevan.female.voice.changer.VoiceActivity.AudioListnerVoiceActivity;

/**
 * Plays the loaded samples once at rate sr. Its track is the activity's audioTrack, so that
 * leaving the screen flushes and releases the track that plays.
 */
public class TuneThread extends Thread {
    /**
     * The sample rate in hertz, used both for the buffer size and for the track.
     */
    public int sr;
    /** The count of samples in audioData to play. */
    public int sampleCount;
    public short[] audioData;
    /**
     * volatile so that a stopTune call from another thread is seen by run once the write returns.
     */
    private volatile boolean running = false;

    @Override
    public void run() {
        AudioListnerVoiceActivity activity = AudioListnerVoiceActivity.getAudioListnerVoiceActivity();
        // The track of the tune before is done: free it before making this one.
        if (activity.audioTrack != null) {
            activity.audioTrack.release();
        }
        // The smallest buffer the platform allows. In stream mode the blocking write feeds it
        // piece by piece, so the whole clip never has to fit at once.
        int minBufferSize = AudioTrack.getMinBufferSize(sr, AudioFormat.CHANNEL_OUT_MONO, AudioFormat.ENCODING_PCM_16BIT);
        AudioTrack audioTrack = new AudioTrack(AudioManager.STREAM_MUSIC, sr, AudioFormat.CHANNEL_OUT_MONO,
                AudioFormat.ENCODING_PCM_16BIT, minBufferSize, AudioTrack.MODE_STREAM);
        activity.audioTrack = audioTrack;
        // Playing before the write lets the track start sounding as soon as its buffer fills.
        audioTrack.play();
        running = true;
        // A blocking write returns once every sample is queued, or early when stopTune stops the
        // track or leaving the screen releases it. stop then lets what is queued play out.
        audioTrack.write(audioData, 0, sampleCount);
        // Skips stop when stopTune already ran, or when the track was released and is no longer
        // initialized.
        if (running && audioTrack.getState() == AudioTrack.STATE_INITIALIZED) {
            audioTrack.stop();
        }
        // Cleared however the write ended, so isRunning is false once run returns.
        running = false;
    }

    public boolean isRunning() {
        return running;
    }

    public void stopTune() {
        running = false;
        AudioTrack audioTrack = AudioListnerVoiceActivity.getAudioListnerVoiceActivity().audioTrack;
        if (audioTrack != null && audioTrack.getState() == AudioTrack.STATE_INITIALIZED) {
            // Stops whatever track the activity currently holds, which is this thread's track
            // while it plays.
            audioTrack.stop();
        }
    }
}
