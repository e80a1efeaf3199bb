/*
 * Stand-in for the Heyzap Ads SDK, an ad service that is not rebuilt here: own code written from
 * HeyzapAdManager's calls. There is no network; a fetched ad arrives later on the main looper.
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

    public static void start(String publisherId, Activity activity) {
        // Nothing to connect to.
    }

    public static void startTestActivity(Activity activity) {
        activity.startActivity(new Intent(activity, TestActivity.class));
    }

    static void fetch(final Set<String> available, final String tag, final OnStatusListener listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            public void run() {
                available.add(tag);
                listener.onAvailable(tag);
            }
        });
    }

    static void display(Set<String> available, Activity activity, String tag, OnStatusListener listener) {
        if (!available.contains(tag) || activity.isFinishing()) {
            listener.onFailedToShow(tag);
            return;
        }
        available.remove(tag);
        listener.onShow(tag);
        listener.onAudioStarted();
        listener.onAudioFinished();
        listener.onHide(tag);
    }
}
