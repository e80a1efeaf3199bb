/* Stand-in for the Heyzap Ads SDK's interstitials (see HeyzapAds). */
package com.heyzap.sdk.ads;

import android.app.Activity;

import java.util.HashSet;
import java.util.Set;

public class InterstitialAd {

    private static final String TAG = "default";
    private static final Set<String> available = new HashSet<>();
    private static HeyzapAds.OnStatusListener listener;

    public static void setOnStatusListener(HeyzapAds.OnStatusListener onStatusListener) {
        listener = onStatusListener;
    }

    public static boolean isAvailable() {
        return available.contains(TAG);
    }

    public static void fetch() {
        // Fetching never fails here, unlike the SDK.
        HeyzapAds.fetch(available, TAG, listener);
    }

    public static void display(Activity activity) {
        HeyzapAds.display(available, activity, TAG, listener, null);
    }
}
