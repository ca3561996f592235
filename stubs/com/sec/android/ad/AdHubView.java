// Stand-in for Samsung's AdHub SDK (an ad service, not rebuilt here): a banner view that fetches
// nothing. It takes the size that init gives it and reports to its listener at once.
package com.sec.android.ad;

import android.content.Context;
import android.view.View;

import com.sec.android.ad.info.AdSize;

public class AdHubView extends View {
    private String inventoryID;
    private AdSize adSize;
    private AdNotificationListener listener;

    public AdHubView(Context context) {
        super(context);
    }

    public void init(Context context, String inventoryID, AdSize adSize) {
        this.inventoryID = inventoryID;
        this.adSize = adSize;
        requestLayout();
    }

    public void setListener(AdNotificationListener listener) {
        this.listener = listener;
    }

    public void startAd() {
        if (inventoryID != null && adSize != null) {
            listener.onAdReceived(this);
        } else {
            listener.onAdFailed(this, new IllegalStateException("AdHubView not initialised"));
        }
    }

    public void stopAd() {
        // Nothing is fetched, so there is nothing to stop.
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (adSize == null) {
            setMeasuredDimension(0, 0);
            return;
        }
        float density = getResources().getDisplayMetrics().density;
        setMeasuredDimension(Math.round(adSize.width * density), Math.round(adSize.height * density));
    }
}
