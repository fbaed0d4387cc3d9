/*
 * Covers the first-run flow. The privacy gate refuses to continue until its checkbox is ticked,
 * remembers acceptance across launches, and hands off to the splash screen, which opens home after
 * its timeout. The policy test compares the gate's link with home's, so both screens must open the
 * same document.
 */
package com.welrevan.female.voice.changer.VoiceActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.Button;
import android.widget.CheckBox;

import com.welrevan.female.voice.changer.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class PrivacyGateTest {
    @Test
    public void uncheckedStartToastsAndStays() {
        PrivacyFirstActivity activity = Robolectric.setupActivity(PrivacyFirstActivity.class);
        activity.findViewById(R.id.btn_start).performClick();
        // Nothing starts and the gate stays open, and a toast is the only feedback.
        assertEquals("Please allow the privacy policy.", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void checkboxSwitchesStartButtonImage() {
        PrivacyFirstActivity activity = Robolectric.setupActivity(PrivacyFirstActivity.class);
        CheckBox checkBox = activity.findViewById(R.id.checkbox);
        Button start = activity.findViewById(R.id.btn_start);
        checkBox.performClick();
        // getCreatedFromResId tells which drawable resource made the background, so each tick
        // swaps between the two images.
        assertEquals(R.drawable.btn_selected, shadowOf(start.getBackground()).getCreatedFromResId());
        checkBox.performClick();
        assertEquals(R.drawable.btn_unselected, shadowOf(start.getBackground()).getCreatedFromResId());
    }

    @Test
    public void acceptedStartOpensSplashAndLaterLaunchesSkipTheGate() {
        PrivacyFirstActivity activity = Robolectric.setupActivity(PrivacyFirstActivity.class);
        ((CheckBox) activity.findViewById(R.id.checkbox)).performClick();
        activity.findViewById(R.id.btn_start).performClick();
        assertEquals(SplashScreenActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());

        // A fresh instance skips the gate without any click, so the acceptance from the first run
        // is kept beyond that activity instance.
        PrivacyFirstActivity again = Robolectric.setupActivity(PrivacyFirstActivity.class);
        assertEquals(SplashScreenActivity.class.getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());
        assertTrue(again.isFinishing());
    }

    @Test
    public void policyOpensFromGateAndHome() {
        PrivacyFirstActivity gate = Robolectric.setupActivity(PrivacyFirstActivity.class);
        Views.withText(gate, "Read the Privacy Policy").performClick();
        Intent fromGate = shadowOf(gate).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, fromGate.getAction());
        // Only the prefix is fixed, so the document path after it can change without breaking this
        // test.
        assertTrue(fromGate.getDataString().startsWith("https://docs.google.com/document/"));

        HomeActivity home = Robolectric.setupActivity(HomeActivity.class);
        Views.withText(home, "Privacy Policy").performClick();
        // Compares whole Uri values, so home must open exactly the same address.
        assertEquals(fromGate.getData(), shadowOf(home).getNextStartedActivity().getData());
    }

    @Test
    public void splashOpensHomeAndFinishes() {
        SplashScreenActivity splash = Robolectric.setupActivity(SplashScreenActivity.class);
        // Nothing has started yet, because the main looper's clock does not advance on its own
        // here.
        assertNull(shadowOf(splash).getNextStartedActivity());
        // Advancing by exactly SPLASH_TIME_OUT runs the delayed post, because tasks due at that
        // instant are run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(SplashScreenActivity.SPLASH_TIME_OUT));
        assertEquals(HomeActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }
}
