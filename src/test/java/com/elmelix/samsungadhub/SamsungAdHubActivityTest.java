/*
 * Tests SamsungAdHubActivity under Robolectric, against the stub AdHub SDK. Before each test, a
 * fresh MainActivity goes into UnityPlayer.currentActivity and m_Instance is cleared, so no hub is
 * left over from an earlier test. Results are read from two places: the last child of the
 * activity's content frame, taken to be the hub's root layout, and the messages logged under the
 * SamsungAdHubActivity tag.
 */
package com.elmelix.samsungadhub;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.belnovel.playstoretest.MainActivity;
import com.unity3d.player.UnityPlayer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SamsungAdHubActivityTest
{
    /**
     * This is the activity's android.R.id.content frame. The hub's layout is expected to be added
     * here, after the activity's own view.
     */
    private ViewGroup content;

    @Before
    public void launchGame()
    {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        UnityPlayer.currentActivity = activity;
        // Clearing the shared singleton keeps one test's hub and its initialised state out of the
        // next test.
        SamsungAdHubActivity.m_Instance = null;
        content = activity.findViewById(android.R.id.content);
    }

    /**
     * Goes the way the game does, through instance() and then initAdHub, with the last flag always
     * true.
     */
    private SamsungAdHubActivity init(String banner, String interstitial, String video, int location, int type)
    {
        SamsungAdHubActivity adHub = SamsungAdHubActivity.instance();
        adHub.initAdHub(banner, interstitial, video, location, type, true);
        // Idling here means the assertions see the result of any work initAdHub posted to the main
        // looper.
        shadowOf(Looper.getMainLooper()).idle();
        return adHub;
    }

    private LinearLayout adhubRoot()
    {
        // Takes the last child, because the hub's layout is added after the activity's own view.
        return (LinearLayout) content.getChildAt(content.getChildCount() - 1);
    }

    private List<String> log()
    {
        List<String> messages = new ArrayList<>();
        // Only the plug-in's tag counts. The list is rebuilt on every call, so it also holds lines
        // logged since the last check.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("SamsungAdHubActivity"))
        {
            messages.add(item.msg);
        }
        return messages;
    }

    @Test
    public void initLaysTheBannerOverTheContentAndCreatesEachAd()
    {
        init("banner", "interstitial", "video", 0, 0);
        LinearLayout root = adhubRoot();
        // Two children: the activity's view plus the hub's root.
        assertEquals(2, content.getChildCount());
        // The root fills the whole content frame, so its gravity alone decides which edge the
        // banner sits on.
        assertEquals(content.getWidth(), root.getWidth());
        assertEquals(content.getHeight(), root.getHeight());
        assertEquals(Gravity.BOTTOM | Gravity.CENTER, root.getGravity());
        View banner = root.getChildAt(0);
        // 320x50 is AdSize.BANNER. The stub's onMeasure multiplies by the screen density, so these
        // pixel values only match at Robolectric's default density of 1.
        assertEquals(320, banner.getWidth());
        assertEquals(50, banner.getHeight());
        assertTrue(log().contains("adhubInterstitial init"));
        assertTrue(log().contains("adhubVideoPlayer init"));
    }

    @Test
    public void showBannerAdStartsAndHidesTheBanner()
    {
        SamsungAdHubActivity adHub = init("banner", "", "", 0, 0);
        View banner = adhubRoot().getChildAt(0);
        // Hiding the banner first shows that showBannerAd(true) is what makes it visible again.
        banner.setVisibility(View.INVISIBLE);
        adHub.showBannerAd(true);
        assertEquals(View.VISIBLE, banner.getVisibility());
        // The stub AdHubView calls onAdReceived inside startAd, so the line is already logged when
        // the call returns.
        assertTrue(log().contains("onAdReceived called"));
        adHub.showBannerAd(false);
        // GONE, not INVISIBLE, so the hidden banner takes up no space.
        assertEquals(View.GONE, banner.getVisibility());
    }

    @Test
    public void showInterstitialAdReachesItsListener()
    {
        SamsungAdHubActivity adHub = init("", "interstitial", "", 0, 0);
        adHub.showInterstitialAd(false);
        // The stub interstitial logs "received" at once when started, so its absence here shows
        // that false did not start it.
        assertFalse(log().contains("onAdInterstitialReceived called"));
        adHub.showInterstitialAd(true);
        assertTrue(log().contains("onAdInterstitialReceived called"));
        // The stub reports closed right after received, within the same startAd call.
        assertTrue(log().contains("onAdInterstitialClosed called"));
    }

    @Test
    public void showVideoAdPlaysTheAppLaunchRoll()
    {
        SamsungAdHubActivity adHub = init("", "", "video", 0, 0);
        adHub.showVideoAd(true);
        // Idles again so any work showVideoAd posted to the main looper has run before the log is
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(log().contains("onAdVideoReceived()"));
        assertTrue(log().contains("onVideoClosed()"));
    }

    @Test
    public void otherLocationPutsTheBannerAtTheTopInItsTypesSize()
    {
        // Location 1 with type 1 is expected to give a top-centred 300x250 banner,
        // AdSize.TABLET_300x250, which is 300x250 pixels at density 1.
        init("banner", "", "", 1, 1);
        LinearLayout root = adhubRoot();
        assertEquals(Gravity.TOP | Gravity.CENTER, root.getGravity());
        assertEquals(300, root.getChildAt(0).getWidth());
        assertEquals(250, root.getChildAt(0).getHeight());
    }

    @Test
    public void emptyOrNullIdSkipsThatAdAndItsShowCall()
    {
        // A null banner id, an empty interstitial id and a null video id: each ad is expected to
        // stay uncreated.
        SamsungAdHubActivity adHub = init(null, "", null, 0, 0);
        assertTrue(log().contains("adhubView init - null inventoryID"));
        adHub.showBannerAd(true);
        adHub.showInterstitialAd(true);
        adHub.showVideoAd(true);
        assertTrue(log().contains("adhubView showBannerAd - not initialised!"));
        assertTrue(log().contains("adInterstitialView showInterstitialAd - not initialised!"));
        assertTrue(log().contains("adVideoPlayer showVideoAd - not initialised!"));
        // A banner view is still added, and it stays VISIBLE because showBannerAd returned before
        // touching it.
        assertEquals(View.VISIBLE, adhubRoot().getChildAt(0).getVisibility());
    }

    @Test
    public void showCallsBeforeInitReturn()
    {
        SamsungAdHubActivity adHub = SamsungAdHubActivity.instance();
        adHub.showBannerAd(true);
        adHub.showInterstitialAd(true);
        adHub.showVideoAd(true);
        // Three lines, one for each show call. The expected text has two spaces, and it must match
        // the logged text exactly.
        assertEquals(3, log().size());
        assertTrue(log().contains("AdHub not  initialised!"));
        // Only the activity's own view is present: no hub layout is added without init.
        assertEquals(1, content.getChildCount());
    }

    @Test
    public void secondInitChangesNothing()
    {
        SamsungAdHubActivity adHub = init("banner", "", "", 0, 0);
        // Every argument is changed and the flag is false. None of it should take effect.
        adHub.initAdHub("other", "interstitial", "video", 1, 1, false);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, content.getChildCount());
        // The gravity is still bottom, from the first init's location 0.
        assertEquals(Gravity.BOTTOM | Gravity.CENTER, adhubRoot().getGravity());
        assertTrue(log().contains("AdHub already initialised!"));
        adHub.showInterstitialAd(true);
        // The interstitial id passed the second time was ignored, so that ad stays uncreated.
        assertTrue(log().contains("adInterstitialView showInterstitialAd - not initialised!"));
    }
}
