/*
 * Drives HomeActivity under Robolectric and checks what each control starts: store links, the
 * saved-recordings screen behind an interstitial, the close dialog, and the traffic interstitial
 * after the voice screen. Started intents are read from the activity's shadow. Each
 * getNextStartedActivity call consumes one intent, so two calls in a test see two separate starts.
 */
package com.welrevan.female.voice.changer.VoiceActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.welrevan.female.voice.changer.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPackageManager;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {
    /**
     * setupActivity leaves posted tasks queued, and the idle runs them so the banner and views
     * reach their settled state before any assertion.
     */
    private HomeActivity startHome() {
        HomeActivity home = Robolectric.setupActivity(HomeActivity.class);
        shadowOf(Looper.getMainLooper()).idle();
        return home;
    }

    @Test
    public void rateOpensStorePageOrWebPageWithoutStore() {
        HomeActivity home = startHome();
        // With activity checks off, the market intent counts as started even though nothing is
        // registered to handle it.
        Views.withText(home, "Rate").performClick();
        assertEquals("market://details?id=com.welrevan.female.voice.changer", shadowOf(home).getNextStartedActivity().getDataString());

        // Only a browser is installed: the market link finds no app.
        ComponentName browser = new ComponentName("org.example.browser", "org.example.browser.Browser");
        ShadowPackageManager packageManager = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        packageManager.addActivityIfNotPresent(browser);
        IntentFilter web = new IntentFilter(Intent.ACTION_VIEW);
        web.addCategory(Intent.CATEGORY_DEFAULT);
        web.addDataScheme("https");
        packageManager.addIntentFilterForActivity(browser, web);
        // With checks on, starting an intent that no registered activity handles throws, so the
        // market link now fails and only the https link resolves, to the browser filter added
        // above.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        Views.withText(home, "Rate").performClick();
        assertEquals("https://play.google.com/store/apps/details?id=com.welrevan.female.voice.changer", shadowOf(home).getNextStartedActivity().getDataString());
    }

    @Test
    public void promotedTilesOpenTheirStoreLinks() {
        HomeActivity home = startHome();
        // tiles[i] and apps[i] pair by index, so a new tile needs its package added at the same
        // position.
        int[] tiles = {R.id.imageView1_1, R.id.imageView2_1, R.id.imageView3_1};
        String[] apps = {"com.wifi.hotspot.free.wifi.space", "com.welrevan.job.resume.maker.cv.builder",
                "com.design.amoled.black.screen.amoledscreen.alwaysondisplay"};
        for (int i = 0; i < tiles.length; i++) {
            home.findViewById(tiles[i]).performClick();
            assertEquals("market://details?id=" + apps[i], shadowOf(home).getNextStartedActivity().getDataString());
        }
    }

    @Test
    public void backAsksBeforeClosing() {
        HomeActivity home = startHome();
        // Back does not finish at once. It opens a dialog whose negative button keeps the activity
        // and whose positive button finishes it.
        home.onBackPressed();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Closing App", shadowOf(dialog).getTitle().toString());
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // Dialog button clicks post their callback to a handler, so the looper is idled before
        // isFinishing is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(home.isFinishing());

        home.onBackPressed();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(home.isFinishing());
    }

    @Test
    public void applicationSetsUpAdsAndBannerLandsInContainer() {
        // Robolectric creates the manifest's Application before any activity, so this checks the
        // manifest wiring.
        assertTrue(RuntimeEnvironment.getApplication() instanceof IntroductionApp);
        HomeActivity home = startHome();
        assertEquals(View.VISIBLE, home.findViewById(R.id.rel_adborder).getVisibility());
        // Exactly one child means the banner view was added into the container once.
        assertEquals(1, ((ViewGroup) home.findViewById(R.id.ad_container)).getChildCount());
    }

    @Test
    public void saveOpensSavedRecordingsWhenInterstitialCloses() {
        HomeActivity home = startHome();
        // The second round also waits for an ad close, which can only happen if the first close
        // requested a new ad.
        for (int i = 0; i < 2; i++) {
            home.findViewById(R.id.btnsave).performClick();
            // The interstitial shows first; its close opens the screen and requests the next one.
            assertNull(shadowOf(home).getNextStartedActivity());
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(SaveViceShowActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void trafficInterstitialShowsOnceAfterVoiceScreenBack() {
        // The flag is static, so it is reset here so that an earlier test cannot leave it set.
        FbAdsHelper.isBackToStart = false;
        ActivityController<HomeActivity> home = Robolectric.buildActivity(HomeActivity.class).setup();
        // Home is paused and stopped as it would be under the voice screen, so the restart below
        // takes its return path.
        home.pause().stop();
        AudioListnerVoiceActivity voices = Robolectric.setupActivity(AudioListnerVoiceActivity.class);
        // Leaving by Back sets the flag and loads the traffic interstitial, which is why the ad
        // reads as loaded next.
        Views.withText(voices, "Back").performClick();
        assertTrue(voices.isFinishing());
        assertTrue(FbAdsHelper.interstitialAd.isAdLoaded());

        home.restart().resume();
        // At 2900 ms the ad is still loaded, so the show is delayed. After 200 ms more, 3100 ms in
        // all, isAdLoaded reads false, which places the show inside that window.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2900));
        assertTrue(FbAdsHelper.interstitialAd.isAdLoaded());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertFalse(FbAdsHelper.interstitialAd.isAdLoaded());
        // Showing clears the flag, so a later return to home does not show another ad.
        assertFalse(FbAdsHelper.isBackToStart);
    }
}
