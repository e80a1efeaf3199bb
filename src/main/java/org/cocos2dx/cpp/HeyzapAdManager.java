/*
 * Connects Heyzap interstitial, rewarded video and banner ads to the native game code through
 * static methods and JNI callbacks. setup must run first. It starts the SDK against
 * AppActivity.app and registers listeners that turn ad show, hide and failure events into the
 * native methods declared at the end. The same listeners pause and resume game sound around ad
 * audio. The game checks whether an ad is available, fetches one if needed, then displays it. Two
 * static flags carry video state between those calls and the listeners, and a video request can be
 * cancelled so that a later ready event is not reported.
 */
package org.cocos2dx.cpp;

import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.heyzap.sdk.ads.BannerAdView;
import com.heyzap.sdk.ads.HeyzapAds;
import com.heyzap.sdk.ads.IncentivizedAd;
import com.heyzap.sdk.ads.InterstitialAd;

/**
 * This is the Heyzap Ad Manager.
 * This class bridges Heyzap ads (interstitials, video reward ads and banners) to the native game code.
 */

public class HeyzapAdManager {

    /**
     * Set by cancellVideoRewardRequest and cleared at the start of each prepareVideoRewardAd.
     * While it is set, a video onAvailable event does not call videoRewardAdPrepared. It is
     * volatile so that a write from the game's calling thread is seen by listener code running on
     * another thread.
     */
    private static volatile boolean cancelledVideoAdRequest = false;
    /** The showing reward video's result, reported when it hides. */
    private static boolean videoRewardCompleted = false;
    /**
     * Created by placeBannerAd and read by removeBannerAd, so a banner must be placed before it is
     * removed.
     */
    public static BannerAdView bannerAdView;

    public static void setup(){
        String heyzap_api_key = "YOUR_HEYZAP_PUBLISHER_ID";

        Log.w("ColorJump Game","Heyzap - Start");
        HeyzapAds.start(heyzap_api_key, AppActivity.app);
        Log.w("ColorJump Game","Heyzap - after start");

        // listeners for the interstitials
        InterstitialAd.setOnStatusListener(new HeyzapAds.OnStatusListener() {
            @Override
            public void onShow(String tag) {
                interstitialDidStart();
            }

            @Override
            public void onClick(String tag) {
            }

            @Override
            public void onHide(String tag) {
                // A hidden interstitial is reported as watched, and a failed show is reported as
                // not watched.
                interstitialDidFinish(true);
            }

            @Override
            public void onFailedToShow(String tag) {
                interstitialDidFinish(false);
            }

            @Override
            public void onAvailable(String tag) {
            }

            @Override
            public void onFailedToFetch(String tag) {
            }

            @Override
            public void onAudioStarted() {
                SoundManager.pauseGameSounds();
            }

            @Override
            public void onAudioFinished() {
                SoundManager.resumeGameSounds();
            }
        });

        // listeners for the incentivized ads (video ad rewards)
        IncentivizedAd.setOnStatusListener(new HeyzapAds.OnStatusListener() {
            @Override
            public void onShow(String tag) {
                Log.w("ColorJump Game","Heyzap - videoRewardDidShow(tag: "+tag+")");
                videoRewardDidStart();
            }

            @Override
            public void onClick(String tag) {
            }

            @Override
            public void onHide(String tag) {
                Log.w("ColorJump Game","Heyzap - videoRewardDidHide(tag: "+tag+")");
                // Reports the value the incentive listener last stored. Because the flag is never
                // cleared, a hide with no new incentive result reuses the previous video's
                // outcome.
                videoRewardDidFinish(videoRewardCompleted);
            }

            @Override
            public void onFailedToShow(String tag) {
                Log.w("ColorJump Game","Heyzap - videoRewardFailedToFetch(tag: "+tag+")");
                videoRewardDidFinish(false);
            }

            @Override
            public void onAvailable(String tag) {
                Log.w("ColorJump Game","Heyzap - videoRewardAdPrepared(tag: "+tag+")");
                // Drops the ready notice if the game cancelled its request after asking for the
                // ad.
                if (!cancelledVideoAdRequest) {
                    videoRewardAdPrepared();
                }
            }

            @Override
            public void onFailedToFetch(String tag) {
                // A failed fetch only logs, so the native side gets no callback for it.
                Log.w("ColorJump Game","Heyzap - videoRewardFailedToPrepare(tag: "+tag+")");
            }
            @Override
            public void onAudioStarted() {
                SoundManager.pauseGameSounds();
            }

            @Override
            public void onAudioFinished() {
                SoundManager.resumeGameSounds();
            }
        });
        IncentivizedAd.setOnIncentiveResultListener(new HeyzapAds.OnIncentiveResultListener() {
            @Override
            public void onComplete(String tag) {
                // Records the outcome here so that onHide can report it when the video closes.
                videoRewardCompleted = true;
            }

            @Override
            public void onIncomplete(String tag) {
                videoRewardCompleted = false;
            }
        });
    }

    public static void showDebugActivity(){
        // this is a Heyzap builtin activity to show you debug messages while integrating Heyzap
        Log.w("ColorJump Game","Heyzap - showDebugActivity");
        HeyzapAds.startTestActivity(AppActivity.app);
    }

    public static boolean hasInterstitialAdPrepared(){
        Log.w("ColorJump Game", "hasInterstitialAdPrepared() -> " + InterstitialAd.isAvailable());
        return InterstitialAd.isAvailable();
    }
    public static void prepareInterstitialAd(){
        Log.w("ColorJump Game", "prepareInterstitialAd()");
        InterstitialAd.fetch();
    }
    public static void showInterstialAd(){
        Log.w("ColorJump Game", "showInterstialAd(tag)");

        // Displays only when an ad is ready. Otherwise the call does nothing and no native
        // callback fires.
        if (HeyzapAdManager.hasInterstitialAdPrepared()) {
            InterstitialAd.display(AppActivity.app);
        }
    }

    public static boolean hasVideoAdPrepared(String tag){
        Log.w("ColorJump Game","hasVideoAdPrepared("+tag+") -> "+ IncentivizedAd.isAvailable(tag));
        return IncentivizedAd.isAvailable(tag);
    }
    public static void cancellVideoRewardRequest(){
        Log.w("ColorJump Game","cancellVideoRewardRequest()");
        cancelledVideoAdRequest = true;
    }
    /**
     * Clears any earlier cancel first. If an ad for this tag is already available, readiness is
     * reported at once. Otherwise the ad is fetched on the UI thread and the onAvailable listener
     * reports readiness later, unless the request is cancelled in between.
     */
    public static void prepareVideoRewardAd(final String tag){
        cancelledVideoAdRequest = false;
        if(HeyzapAdManager.hasVideoAdPrepared(tag)) {
            Log.w("ColorJump Game","before: videoRewardAdPrepared()");
            videoRewardAdPrepared();
        }else{
            AppActivity.app.runOnUiThread(new Runnable() {
                public void run() {
                    IncentivizedAd.fetch(tag);
                }
            });
        }
    }
    public static void showVideoRewardAd(String tag){
        Log.w("ColorJump Game","showVideoRewardAd("+tag+")");
        // As with interstitials, nothing is shown and nothing is reported when no ad for the tag
        // is ready.
        if(HeyzapAdManager.hasVideoAdPrepared(tag)) {
            IncentivizedAd.display(AppActivity.app, tag);
        }

    }
    public static void placeBannerAd(){
        AppActivity.app.runOnUiThread(new Runnable() {
            public void run() {
                bannerAdView = new BannerAdView(AppActivity.app);
                bannerAdView.setBannerListener(new HeyzapAds.BannerListener() {

                    @Override
                    public void onAdError(BannerAdView bannerAdView, HeyzapAds.BannerError bannerError) {
                        Log.w("ColorJump Game","Heyzap - banner error");
                    }

                    @Override
                    public void onAdLoaded(BannerAdView bannerAdView) {
                        Log.w("ColorJump Game","Heyzap - banner loaded");
                    }

                    @Override
                    public void onAdClicked(BannerAdView bannerAdView) {
                        Log.w("ColorJump Game","Heyzap - banner clicked");
                    }
                });
                // A full-screen wrapper with bottom, centre-horizontal gravity pins the banner to
                // the bottom middle of the screen. bringToFront keeps the wrapper above the game
                // view, and loading starts only after the banner is attached.
                LinearLayout layout = new LinearLayout(AppActivity.app);
                layout.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
                AppActivity.app.addContentView(layout, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.FILL_PARENT));
                layout.addView(bannerAdView);
                layout.bringToFront();
                bannerAdView.load();
            }
        });
    }
    public static void removeBannerAd(){
        AppActivity.app.runOnUiThread(new Runnable() {
            public void run() {
                // The banner's parent is the wrapper layout that placeBannerAd added. That wrapper
                // is removed from the activity's content before the banner is destroyed, and the
                // field still refers to the destroyed view afterwards.
                View layout = (View) bannerAdView.getParent();
                ((ViewGroup) layout.getParent()).removeView(layout);
                bannerAdView.destroy();
            }
        });
    }
    /**
     * Implemented in native code. The listeners above pass watched as true for a hidden
     * interstitial or a completed video.
     */
    public static native void interstitialDidStart();
    public static native void interstitialDidFinish(boolean watched);
    public static native void videoRewardAdPrepared();
    public static native void videoRewardDidStart();
    public static native void videoRewardDidFinish(boolean watched);

}
