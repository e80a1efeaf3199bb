/* Stand-in for the Heyzap Ads SDK's incentivized (reward video) ads (see HeyzapAds). */
package com.heyzap.sdk.ads;

import android.app.Activity;

import java.util.HashSet;
import java.util.Set;

public class IncentivizedAd {

    private static final Set<String> available = new HashSet<>();
    private static HeyzapAds.OnStatusListener listener;
    private static HeyzapAds.OnIncentiveResultListener resultListener;

    public static void setOnStatusListener(HeyzapAds.OnStatusListener onStatusListener) {
        listener = onStatusListener;
    }

    public static void setOnIncentiveResultListener(HeyzapAds.OnIncentiveResultListener onIncentiveResultListener) {
        resultListener = onIncentiveResultListener;
    }

    public static boolean isAvailable(String tag) {
        return available.contains(tag);
    }

    /**
     * Always arrives after one main-looper turn; the SDK can report onFailedToFetch instead.
     */
    public static void fetch(String tag) {
        HeyzapAds.fetch(available, tag, listener);
    }

    public static void display(Activity activity, String tag) {
        HeyzapAds.display(available, activity, tag, listener, resultListener);
    }
}
