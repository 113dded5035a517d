// Stand-in for the Yandex mobile ads SDK's interstitial ad, which no registry here serves; this
// stand-in never makes one.
package com.yandex.mobile.ads.interstitial;

public interface InterstitialAd {
}
