/*
 * Robolectric test that building AppActivity records it in AppActivity.app and leaves the ad side
 * working. NativeGame's shadows stand in for the native ad and sound callbacks and log each call,
 * so the test can check that a reward-video prepare reaches the game.
 */
package org.cocos2dx.cpp;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = {NativeGame.Ads.class, NativeGame.Sounds.class})
public class AppActivityTest {

    @Test
    public void startSetsAppAndSetsUpAds() {
        AppActivity activity = Robolectric.buildActivity(AppActivity.class).setup().get();
        assertSame(activity, AppActivity.app);

        // Cleared so that only calls caused by the prepare below are compared.
        NativeGame.calls.clear();
        HeyzapAdManager.prepareVideoRewardAd("start");
        // The prepared report arrives only after the main looper runs its posted work, so nothing
        // is logged before this idle.
        shadowOf(getMainLooper()).idle();
        assertEquals(List.of("videoRewardAdPrepared"), NativeGame.calls);
    }
}
