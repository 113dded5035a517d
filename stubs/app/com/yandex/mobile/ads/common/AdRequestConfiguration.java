// Stand-in for the Yandex mobile ads SDK's ad request configuration, which no registry here serves.
package com.yandex.mobile.ads.common;

public final class AdRequestConfiguration {

    public static final class Builder {
        /**
         * The ad unit id is dropped here, whereas the SDK keeps it for the load.
         */
        public Builder(String adUnitId) {
        }

        public AdRequestConfiguration build() {
            return new AdRequestConfiguration();
        }
    }
}
