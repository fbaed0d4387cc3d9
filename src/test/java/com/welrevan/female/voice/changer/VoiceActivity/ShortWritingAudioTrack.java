/*
 * Robolectric shadow for AudioTrack, installed by VoiceEffectsTest's Config, that turns 16-bit
 * sample writes into byte writes.
 */
package com.welrevan.female.voice.changer.VoiceActivity;

import android.media.AudioTrack;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAudioTrack;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/** Hands short writes to Robolectric's byte write, so its data listeners see them. */
@Implements(AudioTrack.class)
public class ShortWritingAudioTrack extends ShadowAudioTrack {
    @Implementation
    protected int native_write_short(short[] data, int offset, int size, int format, boolean blocking) {
        // Each short becomes two bytes, low byte first, so the sample 0x1234 is written as 0x34,
        // 0x12.
        ByteBuffer bytes = ByteBuffer.allocate(size * 2).order(ByteOrder.LITTLE_ENDIAN);
        bytes.asShortBuffer().put(data, offset, size);
        // The byte write counts bytes, so halving gives shorts again: 6 bytes give 3.
        return native_write_byte(bytes.array(), 0, size * 2, format, blocking) / 2;
    }
}
