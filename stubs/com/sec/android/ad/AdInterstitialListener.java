// Stand-in for Samsung's AdHub SDK (an ad service, not rebuilt here): the interstitial's callbacks.
package com.sec.android.ad;

public interface AdInterstitialListener {
    void onAdInterstitialReceived(AdHubInterstitial adHubInterstitial);

    void onAdInterstitialFailed(AdHubInterstitial adHubInterstitial, Exception e);

    void onAdInterstitialClosed(AdHubInterstitial adHubInterstitial);
}
