// Stand-in for the Mobile Ads SDK's InitializationStatus (no ad SDK here).
package com.google.android.gms.ads.initialization;

/**
 * No methods are declared here; the SDK's InitializationStatus has getAdapterStatusMap.
 */
public interface InitializationStatus {
}
