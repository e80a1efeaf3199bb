/*
 * Robolectric shadows that replace the native callbacks of HeyzapAdManager and SoundManager with
 * Java bodies. Each body appends one entry to the shared static calls list, with any boolean
 * written into it, e.g. interstitialDidFinish(false). The list is static, so the tests clear it
 * themselves.
 */
package org.cocos2dx.cpp;

import java.util.ArrayList;
import java.util.List;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/** Records, in the native game's place, each call that Java makes into it. */
public class NativeGame {

    public static final List<String> calls = new ArrayList<>();

    @Implements(HeyzapAdManager.class)
    public static class Ads {
        @Implementation
        protected static void interstitialDidStart() { calls.add("interstitialDidStart"); }
        @Implementation
        protected static void interstitialDidFinish(boolean watched) { calls.add("interstitialDidFinish(" + watched + ")"); }
        @Implementation
        protected static void videoRewardAdPrepared() { calls.add("videoRewardAdPrepared"); }
        @Implementation
        protected static void videoRewardDidStart() { calls.add("videoRewardDidStart"); }
        @Implementation
        protected static void videoRewardDidFinish(boolean watched) { calls.add("videoRewardDidFinish(" + watched + ")"); }
    }

    /**
     * Logging SoundManager's pause and resume into the same list shows their order relative to the
     * ad callbacks.
     */
    @Implements(SoundManager.class)
    public static class Sounds {
        @Implementation
        protected static void pauseGameSounds() { calls.add("pauseGameSounds"); }
        @Implementation
        protected static void resumeGameSounds() { calls.add("resumeGameSounds"); }
    }
}
