// Stand-in for Samsung's AdHub SDK (an ad service, not rebuilt here): the video player's callbacks.
package com.sec.android.ad.vast;

public interface AdVideoListener {
    void onAdVideoReceived();

    void onAdVideoFailed(Exception e);

    void onAdVideoRefusedByUser();

    void onVideoClosed();

    void onContentVideoReceived();

    void onContentVideoFailed(Exception e);
}
