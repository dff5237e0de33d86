// Stand-in for the Google Mobile Ads NativeAd (play-services-ads): no ad is ever loaded, so none exists to destroy.
package com.google.android.gms.ads.nativead;

public abstract class NativeAd {
    public abstract void destroy();
}
