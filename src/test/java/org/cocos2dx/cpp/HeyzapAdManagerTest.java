/*
 * Robolectric tests that drive HeyzapAdManager's static entry points as the native game would,
 * against the Heyzap stubs and NativeGame's recording shadows. Each test builds a fresh
 * AppActivity and clears the log. It then acts, runs the main looper where stub ads arrive and
 * play, and compares the native calls recorded in order.
 */
package org.cocos2dx.cpp;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.view.Gravity;
import android.widget.LinearLayout;

import com.heyzap.sdk.ads.HeyzapAds;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Each job as the native game calls it. Tags differ: ad state outlives a test. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {NativeGame.Ads.class, NativeGame.Sounds.class})
public class HeyzapAdManagerTest {

    // The activity under test; finishing it makes later shows fail.
    private AppActivity game;

    @Before
    public void startGame() {
        game = Robolectric.buildActivity(AppActivity.class).setup().get();
        // Cleared after setup, so only calls made by the test body are compared.
        NativeGame.calls.clear();
    }

    private static void runLooper() {
        shadowOf(getMainLooper()).idle();
    }

    // Copies and then clears the log, so each assertion sees only the calls made since the
    // previous take.
    private static List<String> takeCalls() {
        List<String> calls = List.copyOf(NativeGame.calls);
        NativeGame.calls.clear();
        return calls;
    }

    @Test
    public void interstitialShowsWhenPrepared() {
        // Nothing has been fetched yet, so the show is dropped without any start or finish call.
        HeyzapAdManager.showInterstialAd();
        assertEquals(List.of(), takeCalls());

        HeyzapAdManager.prepareInterstitialAd();
        runLooper();
        HeyzapAdManager.showInterstialAd();
        runLooper();
        // The start comes first, then the sounds are paused and resumed around the ad's audio, and
        // the finish reports true once the posted ending runs on the looper.
        assertEquals(List.of("interstitialDidStart", "pauseGameSounds", "resumeGameSounds",
                "interstitialDidFinish(true)"), takeCalls());

        HeyzapAdManager.prepareInterstitialAd();
        runLooper();
        // Once the activity is finishing, the show fails at once. This is reported as an unwatched
        // finish with no start, before any looper run.
        game.finish();
        HeyzapAdManager.showInterstialAd();
        assertEquals(List.of("interstitialDidFinish(false)"), takeCalls());
    }

    @Test
    public void rewardVideoPausesGameSoundsWhileShown() {
        HeyzapAdManager.prepareVideoRewardAd("video");
        // The prepare alone reports nothing; the fetched ad is delivered only when the looper
        // runs.
        assertEquals(List.of(), takeCalls());
        runLooper();
        assertEquals(List.of("videoRewardAdPrepared"), takeCalls());

        HeyzapAdManager.showVideoRewardAd("video");
        runLooper();
        assertEquals(List.of("videoRewardDidStart", "pauseGameSounds", "resumeGameSounds",
                "videoRewardDidFinish(true)"), takeCalls());

        HeyzapAdManager.prepareVideoRewardAd("skipped");
        runLooper();
        // Drops the prepared report, so only the show sequence is compared below.
        takeCalls();
        HeyzapAdManager.showVideoRewardAd("skipped");
        // Closing before the looper runs the posted ending cuts the video short, so the finish
        // reports false.
        HeyzapAds.closeAd();
        runLooper();
        assertEquals(List.of("videoRewardDidStart", "pauseGameSounds", "resumeGameSounds",
                "videoRewardDidFinish(false)"), takeCalls());

        // A tag that was never fetched is ignored: no start and no finish.
        HeyzapAdManager.showVideoRewardAd("never prepared");
        assertEquals(List.of(), takeCalls());

        HeyzapAdManager.prepareVideoRewardAd("finishing");
        runLooper();
        takeCalls();
        game.finish();
        HeyzapAdManager.showVideoRewardAd("finishing");
        assertEquals(List.of("videoRewardDidFinish(false)"), takeCalls());
    }

    @Test
    public void cancelledRequestIsNotReportedUntilAskedAgain() {
        HeyzapAdManager.prepareVideoRewardAd("cancel");
        HeyzapAdManager.cancellVideoRewardRequest();
        // The fetch still completes on the looper, but after the cancel the manager reports
        // nothing.
        runLooper();
        assertEquals(List.of(), takeCalls());

        HeyzapAdManager.prepareVideoRewardAd("cancel");
        // Asking again for a tag that is already fetched reports prepared at once, without a
        // looper run.
        assertEquals(List.of("videoRewardAdPrepared"), takeCalls());
    }

    @Test
    public void bannerIsPlacedAtBottomCentreAndRemoved() throws InterruptedException {
        HeyzapAdManager.placeBannerAd();
        // The banner is wrapped in its own LinearLayout, and that layout is what gets attached to
        // the content view.
        LinearLayout layout = (LinearLayout) HeyzapAdManager.bannerAdView.getParent();
        assertSame(game.findViewById(android.R.id.content), layout.getParent());
        assertEquals(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, layout.getGravity());

        // Called off the main thread, as native code would call it; the looper is run before
        // checking that both views are detached.
        Thread gameThread = new Thread(HeyzapAdManager::removeBannerAd);
        gameThread.start();
        gameThread.join();
        runLooper();
        assertNull(HeyzapAdManager.bannerAdView.getParent());
        assertNull(layout.getParent());
    }

    @Test
    public void debugActivityShowsTestScreen() {
        HeyzapAdManager.showDebugActivity();
        // Robolectric records started activities rather than running them, so the intent is read
        // back from the activity's shadow.
        assertEquals(HeyzapAds.TestActivity.class.getName(),
                shadowOf(game).getNextStartedActivity().getComponent().getClassName());
    }
}
