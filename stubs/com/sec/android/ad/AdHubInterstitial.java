// Stand-in for Samsung's AdHub SDK (an ad service, not rebuilt here): an interstitial that shows
// nothing. startAd reports it received, then closed.
package com.sec.android.ad;

import android.content.Context;

public class AdHubInterstitial {
    private AdInterstitialListener listener;

    public AdHubInterstitial(Context context, String inventoryID) {
    }

    public void setListener(AdInterstitialListener listener) {
        this.listener = listener;
    }

    public void startAd() {
        listener.onAdInterstitialReceived(this);
        listener.onAdInterstitialClosed(this);
    }
}
