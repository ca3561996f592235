/*
 * Wraps the AdHub SDK for a Unity game as a lazily created singleton that shows banner,
 * interstitial and video ads. instance() looks up the Unity player's currentActivity field by
 * reflection once, and getCurrentActivity reads that field on each use, falling back to the static
 * m_CurrentActivity. initAdHub must run first: it marks the hub active at once, then builds the
 * views and listeners on the UI thread, setting a per-ad flag only for ads whose ID is non-empty.
 * Each show method checks the hub flag and its own ad's flag before acting.
 */
package com.elmelix.samsungadhub;

import android.app.Activity;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.sec.android.ad.AdHubInterstitial;
import com.sec.android.ad.AdHubView;
import com.sec.android.ad.AdInterstitialListener;
import com.sec.android.ad.AdNotificationListener;
import com.sec.android.ad.info.AdSize;
import com.sec.android.ad.vast.AdHubVideoPlayer;
import com.sec.android.ad.vast.AdVideoListener;

import java.lang.reflect.Field;

public class SamsungAdHubActivity {

    // Activity stuff
    public static SamsungAdHubActivity m_Instance = null;
    /**
     * Fallback activity, used only when the reflected Unity field is missing or unreadable; in
     * that case the host must assign it before initAdHub.
     */
    public static Activity m_CurrentActivity = null;
    private static Class<?>  m_ClassUnityPlayer;
    /**
     * Public static field of the Unity player class; it stays null if the lookup in instance()
     * fails, which makes getCurrentActivity return m_CurrentActivity instead.
     */
    private static Field m_CurrentActivityFieldUnityPlayer;
    /**
     * These ad objects are volatile because they are written inside the UI-thread runnable of
     * initAdHub and read by the show methods from the calling thread.
     */
    private volatile AdHubView adhubView = null;
    private volatile AdHubInterstitial adhubInterstitial = null;
    private volatile AdHubVideoPlayer adhubVideoPlayer = null;

    /**
     * Set synchronously in initAdHub, before the UI-thread work runs, so a second init call
     * returns early even if the first has not finished building the ads.
     */
    private boolean bAdHubActive    = false;         // AdHub is active
    /**
     * Each per-ad flag becomes true only on the UI thread, after its ID passes the non-empty
     * check, so a show call issued before that runnable has run is refused.
     */
    private volatile boolean bADActive       = false;         // BannerAd Active
    private volatile boolean bInterADActive  = false;         // InterstitialAd Active
    private volatile boolean bVideoADActive  = false;         // VideoAd Active
    /**
     * Starts true so that calls made before initAdHub still log; initAdHub replaces it with the
     * caller's choice.
     */
    private boolean bVerbose        = true;

	/**
	 * Lazily creates the single shared instance; the reflection lookup is attempted only on this
	 * first call, and any failure is logged and leaves the fields null rather than being thrown.
	 */
	public static SamsungAdHubActivity instance()
	{
		if (m_Instance == null)
	    {
            try
            {
                m_ClassUnityPlayer = Class.forName("com.unity3d.player.UnityPlayer");
                m_CurrentActivityFieldUnityPlayer = m_ClassUnityPlayer.getField("currentActivity");
            }
            catch (NoSuchFieldException e)
            {
                Log.d("SamsungAdHubActivity", "No field found for unity player!");
            }
            catch (ClassNotFoundException e)
            {
                Log.d("SamsungAdHubActivity", "Unity player class not found!");
            }
            catch (Exception e)
            {
                Log.d("SamsungAdHubActivity", "Generic exception on instance setup!");
            }

	        // Created whether or not the reflection succeeded, so later calls never retry the
	        // lookup.
	        m_Instance = new SamsungAdHubActivity();
		}
		
	    return m_Instance;
	}
	
	/**
	 * Reads the Unity field anew on each call so the activity that is current now is used; for a
	 * static field the object passed to get is ignored. When there is no field or the read fails,
	 * it returns m_CurrentActivity, which may be null.
	 */
	private Activity getCurrentActivity()
	{
        if (m_CurrentActivityFieldUnityPlayer != null)
        {
            try
            {
                return (Activity)m_CurrentActivityFieldUnityPlayer.get(m_ClassUnityPlayer);
            }
            catch (Exception e)
            {
                if(bVerbose) Log.d("SamsungAdHubActivity", "AdHub no activity!");
            }
        }

		return m_CurrentActivity;
	}
	
	/**
	 * BannerLocation 0 docks the banner at the bottom and any other value at the top; BannerType 0
	 * to 3 picks the ad size. A null or empty ID skips that ad type.
	 */
	public void initAdHub(String bannerAdID, String interstitialAdID, String videoAdID, int BannerLocation,int BannerType,boolean verbose)
	{
        // Only the first call does anything; the verbose argument of later calls is ignored.
        if ( bAdHubActive )
        {
            if(bVerbose) Log.d("SamsungAdHubActivity", "AdHub already initialised!");
            return;
        }

        bVerbose = verbose;

        if(bVerbose) Log.d("SamsungAdHubActivity", "initAdHub: " + bannerAdID + " " + interstitialAdID + " " + videoAdID);

        bAdHubActive = true;
        getCurrentActivity().runOnUiThread(new Runnable()
        {
        	@Override
        	public void run()
        	{

                // A full-screen horizontal layout over the existing content, whose gravity
                // positions the wrap-content banner; for example, BannerLocation 1 gives
                // TOP|CENTER, which centres the banner along the top edge.
                LinearLayout adhubRoot = new LinearLayout(getCurrentActivity());
                adhubRoot.setOrientation(LinearLayout.HORIZONTAL);

                if (BannerLocation == 0)
                {
                    adhubRoot.setGravity(Gravity.BOTTOM | Gravity.CENTER);
                }
                else
                {
                    adhubRoot.setGravity(Gravity.TOP | Gravity.CENTER);
                }

                adhubView = new AdHubView(getCurrentActivity());
                adhubRoot.addView(adhubView,new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));

                // addContentView layers the root on top of the activity's current view tree
                // instead of replacing it.
                getCurrentActivity().addContentView(adhubRoot, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                if (adhubView != null)
                {
                    // The banner view is attached whether or not an ID is given; only init, the
                    // listener and the active flag depend on the ID being non-null and non-empty.
                    if (bannerAdID != null && !bannerAdID.contentEquals(""))
                    {
                        Log.d("SamsungAdHubActivity", "adhubView init");
                        // Values outside 0 to 3 reach default, which skips init but still sets the
                        // listener and marks the banner active.
                        switch (BannerType)
                        {
                            case 0: //Standard Banner
                                adhubView.init(getCurrentActivity(), bannerAdID, AdSize.BANNER);
                                break;
                            case 1: //Medium Banner 300x250
                                adhubView.init(getCurrentActivity(), bannerAdID, AdSize.TABLET_300x250);
                                break;
                            case 2: //Small Banner 480x60
                                adhubView.init(getCurrentActivity(), bannerAdID, AdSize.TABLET_480x60);
                                break;
                            case 3: //Large Banner 728x90
                                adhubView.init(getCurrentActivity(), bannerAdID, AdSize.TABLET_728x90);
                                break;
                            default:
                                break;
                        }
                        // These listeners only log, so nothing retries the ad or clears the active
                        // flag when it fails.
                        adhubView.setListener(new AdNotificationListener() {
                            @Override
                            public void onAdReceived(AdHubView adHubView) {
                                Log.d("SamsungAdHubActivity", "onAdReceived called");
                            }

                            @Override
                            public void onAdFailed(AdHubView adHubView, Exception e) {
                                Log.d("SamsungAdHubActivity", "onAdFailed called: " + e.toString());
                            }
                        });
                        bADActive = true;
                    } else {
                        Log.d("SamsungAdHubActivity", "adhubView init - null inventoryID");
                    }
                }
                else{
                    Log.d("SamsungAdHubActivity", "Didn't create adhubView");
                }

                // The interstitial and the video ad are set up independently of the banner, so any
                // subset of the three IDs can be supplied.
                if (interstitialAdID != null && !interstitialAdID.contentEquals(""))
                {
                    Log.d("SamsungAdHubActivity", "adhubInterstitial init");
                    adhubInterstitial = new AdHubInterstitial(getCurrentActivity(), interstitialAdID);
                    adhubInterstitial.setListener(new AdInterstitialListener()
                    {
                        @Override
                        public void onAdInterstitialReceived(AdHubInterstitial adHubInterstitial) {
                            Log.d("SamsungAdHubActivity", "onAdInterstitialReceived called");
                        }

                        @Override
                        public void onAdInterstitialFailed(AdHubInterstitial adHubInterstitial, Exception e) {
                            Log.d("SamsungAdHubActivity", "onAdInterstitialFailed : " + e.toString());
                        }

                        @Override
                        public void onAdInterstitialClosed(AdHubInterstitial adHubInterstitial) {
                            Log.d("SamsungAdHubActivity", "onAdInterstitialClosed called");
                        }
                    });
                    bInterADActive = true;
                } else {
                    Log.d("SamsungAdHubActivity", "adhubInterstitial init - null inventoryID");
                }


                if (videoAdID != null && !videoAdID.contentEquals(""))
                {
                    Log.d("SamsungAdHubActivity", "adhubVideoPlayer init");
                    adhubVideoPlayer = new AdHubVideoPlayer(getCurrentActivity(), videoAdID);
                    adhubVideoPlayer.setListener(new AdVideoListener() {

                        @Override
                        public void onAdVideoReceived() {
                            Log.d("SamsungAdHubActivity", "onAdVideoReceived()");

                        }

                        @Override
                        public void onAdVideoFailed(Exception e) {
                            Log.d("SamsungAdHubActivity", "onAdVideoFailed() :" + e.toString());
                        }

                        @Override
                        public void onAdVideoRefusedByUser() {
                            Log.d("SamsungAdHubActivity", "onAdVideoRefusedByUser()");
                        }

                        @Override
                        public void onVideoClosed() {
                            Log.d("SamsungAdHubActivity", "onVideoClosed()");
                        }

                        @Override
                        public void onContentVideoReceived() {
                            Log.d("SamsungAdHubActivity", "onContentVideoReceived()");

                        }

                        @Override
                        public void onContentVideoFailed(Exception e) {
                            Log.d("SamsungAdHubActivity", "onContentVideoFailed() :" + e.toString());
                        }


                    });
                    bVideoADActive = true;
                } else {
                    Log.d("SamsungAdHubActivity", "adhubVideoPlayer init - null inventoryID");
                }
        	}
        });
	}
	
    /**
     * startAd runs on the calling thread, not the UI thread; false does nothing, because no hide
     * step exists here for an interstitial.
     */
    public void showInterstitialAd(final boolean bVisible)
    {
        if ( !bAdHubActive )
        {
            if(bVerbose) Log.d("SamsungAdHubActivity", "AdHub not  initialised!");
            return;
        }

        if (!bInterADActive) {
            if(bVerbose) Log.d("SamsungAdHubActivity", "adInterstitialView showInterstitialAd - not initialised!");
            return;
        }

        if (bVisible)
        {
            adhubInterstitial.startAd();
        }
    }
    
    /**
     * The start is posted to the UI thread and only triggers the app-launch roll; false does
     * nothing.
     */
    public void showVideoAd(final boolean bVisible)
    {
        if ( !bAdHubActive )
        {
            if(bVerbose) Log.d("SamsungAdHubActivity", "AdHub not  initialised!");
            return;
        }

        if (!bVideoADActive) {
            if(bVerbose) Log.d("SamsungAdHubActivity", "adVideoPlayer showVideoAd - not initialised!");
            return;
        }

        if (bVisible)
        {
            getCurrentActivity().runOnUiThread(new Runnable()
            {
            	@Override
            	public void run()
            	{
                    // App launch roll only
                    adhubVideoPlayer.startAdAppLaunchRoll();
            	}
            });

        }

    }

    /**
     * true starts the ad and shows the view, while false stops it and sets the view GONE so the
     * layout no longer reserves its space. startAd and stopAd run on the calling thread; only the
     * visibility change is posted to the UI thread.
     */
    public void showBannerAd(final boolean bVisible)
    {
        if ( !bAdHubActive )
        {
            if(bVerbose) Log.d("SamsungAdHubActivity", "AdHub not  initialised!");
            return;
        }
        
        if (!bADActive) {
            if(bVerbose) Log.d("SamsungAdHubActivity", "adhubView showBannerAd - not initialised!");
            return;
        }
        
        // bADActive is set in the same runnable after the view is built, so when this check is
        // reached the view already exists.
        if (adhubView != null) {

            if (bVisible)
            {
                if(bVerbose) Log.d("SamsungAdHubActivity", "adhubView startBannerAd");
                adhubView.startAd();
                getCurrentActivity().runOnUiThread(new Runnable()
                {
                	@Override
                	public void run()
                	{
                	    adhubView.setVisibility(View.VISIBLE);
                	}
                });
            }
            else
            {
                if(bVerbose) Log.d("SamsungAdHubActivity", "adhubView stopBannerAd");
                adhubView.stopAd();
                getCurrentActivity().runOnUiThread(new Runnable()
                {
                	@Override
                	public void run()
                	{
                        adhubView.setVisibility(View.GONE);
                	}
                });
            }
        }
    }
}
