// Stand-in for Samsung's AdHub SDK (an ad service, not rebuilt here): the banner's callbacks.
package com.sec.android.ad;

public interface AdNotificationListener {
    void onAdReceived(AdHubView adHubView);

    void onAdFailed(AdHubView adHubView, Exception e);
}
