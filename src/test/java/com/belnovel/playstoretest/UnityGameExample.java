/*
 * Makes the calls a Unity game would make, in that order, and prints what happens instead of
 * asserting anything. The activity goes into UnityPlayer.currentActivity before any ad-hub call,
 * because that is the field the plug-in reads.
 */
package com.belnovel.playstoretest;

import android.os.Looper;

import com.elmelix.samsungadhub.SamsungAdHubActivity;
import com.unity3d.player.UnityPlayer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start: plays the Unity game's part under Robolectric and prints what happens.
 * Run it with: mvn -q test -Dtest=UnityGameExample
 */
@RunWith(RobolectricTestRunner.class)
public class UnityGameExample {

	@Test
	public void play() {
		// Sends the log output that Robolectric captures to stdout, so the plug-in's log lines
		// show up in the run.
		ShadowLog.stream = System.out;
		UnityPlayer.currentActivity = Robolectric.buildActivity(MainActivity.class).setup().get();
		System.out.println("Bridge.ReturnInt() = " + new Bridge().ReturnInt());

		SamsungAdHubActivity adHub = SamsungAdHubActivity.instance();
		// Location 0 and type 0 give a bottom-centred 320x50 banner, as SamsungAdHubActivityTest
		// checks.
		adHub.initAdHub("banner-id", "interstitial-id", "video-id", 0, 0, true);
		adHub.showBannerAd(true);
		adHub.showInterstitialAd(true);
		adHub.showVideoAd(true);
		adHub.showBannerAd(false);
		// Runs the work still queued on the main looper, so anything the plug-in posted there
		// happens before the test ends.
		shadowOf(Looper.getMainLooper()).idle();
	}

}
