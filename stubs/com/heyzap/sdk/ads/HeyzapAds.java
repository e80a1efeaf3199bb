/*
 * Stand-in for the Heyzap Ads SDK, an ad service that is not rebuilt here: own code written from
 * HeyzapAdManager's calls. There is no network; a fetched ad arrives later on the main looper, and
 * a shown ad's video plays to its end there unless the user closes it first (closeAd).
 */
package com.heyzap.sdk.ads;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import java.util.Set;

public class HeyzapAds {

    public interface OnStatusListener {
        void onShow(String tag);
        void onClick(String tag);
        void onHide(String tag);
        void onFailedToShow(String tag);
        void onAvailable(String tag);
        void onFailedToFetch(String tag);
        void onAudioStarted();
        void onAudioFinished();
    }

    public interface OnIncentiveResultListener {
        void onComplete(String tag);
        void onIncomplete(String tag);
    }

    public interface BannerListener {
        void onAdError(BannerAdView bannerAdView, BannerError bannerError);
        void onAdLoaded(BannerAdView bannerAdView);
        void onAdClicked(BannerAdView bannerAdView);
    }

    public static class BannerError {
    }

    /** The stand-in's test screen. */
    public static class TestActivity extends Activity {
    }

    /**
     * The publisher id is ignored, unlike the real SDK, which starts its ad service with it.
     */
    public static void start(String publisherId, Activity activity) {
        // Nothing to connect to.
    }

    public static void startTestActivity(Activity activity) {
        // Opens an empty activity, unlike the SDK, which shows its mediation test screen.
        activity.startActivity(new Intent(activity, TestActivity.class));
    }

    private static final Handler main = new Handler(Looper.getMainLooper());
    private static Runnable ending;

    static void fetch(final Set<String> available, final String tag, final OnStatusListener listener) {
        main.post(new Runnable() {
            public void run() {
                available.add(tag);
                listener.onAvailable(tag);
            }
        });
    }

    /** The user's close button: ends the showing ad before its video is over. */
    public static void closeAd() {
        ending.run();
    }

    static void display(Set<String> available, Activity activity, final String tag,
            final OnStatusListener listener, final OnIncentiveResultListener result) {
        if (!available.contains(tag) || activity.isFinishing()) {
            listener.onFailedToShow(tag);
            return;
        }
        available.remove(tag);
        listener.onShow(tag);
        listener.onAudioStarted();
        ending = new Runnable() {
            public void run() {
                boolean closedEarly = main.hasCallbacks(this);
                main.removeCallbacks(this);
                listener.onAudioFinished();
                if (result != null && closedEarly) {
                    result.onIncomplete(tag);
                } else if (result != null) {
                    result.onComplete(tag);
                }
                listener.onHide(tag);
            }
        };
        main.post(ending);
    }
}
