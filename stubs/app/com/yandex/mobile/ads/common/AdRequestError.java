// Stand-in for the Yandex mobile ads SDK's ad request error, which no registry here serves.
package com.yandex.mobile.ads.common;

public final class AdRequestError {
}
