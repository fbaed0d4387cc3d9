/*
 * Test helper that searches the activity's whole window for views whose text contains the word,
 * ignoring case, and gives the first one; it throws IndexOutOfBoundsException when none matches.
 */
package com.welrevan.female.voice.changer.VoiceActivity;

import android.app.Activity;
import android.view.View;

import java.util.ArrayList;

/** Finds a control by the word on it, as a user would. */
class Views {
    static View withText(Activity activity, String text) {
        ArrayList<View> found = new ArrayList<>();
        activity.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        return found.get(0);
    }
}
