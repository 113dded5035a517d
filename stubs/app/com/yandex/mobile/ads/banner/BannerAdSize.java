// Stand-in for the Yandex mobile ads SDK's banner size, which no registry here serves.
package com.yandex.mobile.ads.banner;

import android.content.Context;

public final class BannerAdSize {

    public static BannerAdSize stickySize(Context context, int width) {
        // Both arguments are ignored, whereas the SDK sizes the banner to the width.
        return new BannerAdSize();
    }
}
