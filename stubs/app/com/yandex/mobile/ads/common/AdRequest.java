// Stand-in for the Yandex mobile ads SDK's ad request, which no registry here serves.
package com.yandex.mobile.ads.common;

public final class AdRequest {
    public static final class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
