// Stand-in for the Mobile Ads SDK's OnInitializationCompleteListener (no ad SDK here).
package com.google.android.gms.ads.initialization;

public interface OnInitializationCompleteListener {
    void onInitializationComplete(InitializationStatus status);
}
