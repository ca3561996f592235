// Stand-in for Unity's player (an engine, not rebuilt here): only the field that the plug-in
// reads. Unity sets it to the game's activity.
package com.unity3d.player;

import android.app.Activity;

public class UnityPlayer {
    /**
     * Null in this stub until a test assigns it. Unity's player sets it itself when the game
     * starts.
     */
    public static Activity currentActivity;
}
