// Stand-in for Samsung's AdHub SDK (an ad service, not rebuilt here): the banner sizes, in dp.
package com.sec.android.ad.info;

public class AdSize {
    public static final AdSize BANNER = new AdSize(320, 50);
    public static final AdSize TABLET_300x250 = new AdSize(300, 250);
    public static final AdSize TABLET_480x60 = new AdSize(480, 60);
    public static final AdSize TABLET_728x90 = new AdSize(728, 90);

    public final int width;
    public final int height;

    private AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
