/*
 * A plain mutable holder whose public fields are set in the constructor. VoiceAdapter reads name
 * and icon, while the play image it shows comes from the activity's images array.
 */
package com.welrevan.female.voice.changer.a;

/**
 * One row of the voice list: its play image, its name, its icon and whether it plays.
 */
public class VoiceItem {
    public int image;
    public String name;
    public int icon;
    public boolean playing;

    public VoiceItem(int image, String name, int icon, boolean playing) {
        this.image = image;
        this.name = name;
        this.icon = icon;
        this.playing = playing;
    }
}
