/* Stand-in for the Heyzap Ads SDK's banner (see HeyzapAds): an empty view. */
package com.heyzap.sdk.ads;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

public class BannerAdView extends View {

    private HeyzapAds.BannerListener listener;

    public BannerAdView(Activity activity) {
        super(activity);
    }

    public void setBannerListener(HeyzapAds.BannerListener bannerListener) {
        listener = bannerListener;
    }

    public void load() {
        // Reports loaded at once, unlike the SDK, which first loads over the network.
        listener.onAdLoaded(this);
    }

    public void destroy() {
        if (getParent() != null) {
            ((ViewGroup) getParent()).removeView(this);
        }
    }
}
