// Stand-in for the Yandex mobile ads SDK's interstitial loader, which no registry here serves: it
// calls no network and answers every load with "no ad".
package com.yandex.mobile.ads.interstitial;

import android.content.Context;

import com.yandex.mobile.ads.common.AdRequestConfiguration;
import com.yandex.mobile.ads.common.AdRequestError;

public final class InterstitialAdLoader {
    private InterstitialAdLoadListener listener;

    public InterstitialAdLoader(Context context) {
    }

    public void setAdLoadListener(InterstitialAdLoadListener listener) {
        this.listener = listener;
    }

    public void loadAd(AdRequestConfiguration configuration) {
        if (listener != null) {
            // The failure is delivered at once inside loadAd, not later as the SDK delivers it.
            listener.onAdFailedToLoad(new AdRequestError());
        }
    }
}
