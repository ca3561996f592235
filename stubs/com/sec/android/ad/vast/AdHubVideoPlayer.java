// Stand-in for Samsung's AdHub SDK (an ad service, not rebuilt here): a video player that plays
// nothing. The app-launch roll reports the ad received, then closed.
package com.sec.android.ad.vast;

import android.content.Context;

public class AdHubVideoPlayer {
    private AdVideoListener listener;

    public AdHubVideoPlayer(Context context, String inventoryID) {
    }

    public void setListener(AdVideoListener listener) {
        this.listener = listener;
    }

    public void startAdAppLaunchRoll() {
        listener.onAdVideoReceived();
        listener.onVideoClosed();
    }
}
