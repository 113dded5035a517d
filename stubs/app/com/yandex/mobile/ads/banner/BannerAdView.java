// Stand-in for the Yandex mobile ads SDK's banner view, which no registry here serves: an empty
// view that calls no network and shows no ad.
package com.yandex.mobile.ads.banner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.yandex.mobile.ads.common.AdRequest;

public class BannerAdView extends View {

    public BannerAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdSize(BannerAdSize adSize) {
    }

    /**
     * Returns at once here, whereas the SDK's loadAd requests a banner and shows it.
     */
    public void loadAd(AdRequest adRequest) {
    }
}
