/*
 * Stand-in for Unity's player class, which only the Unity host provides. It holds just the member
 * this plug-in reads: the activity Unity runs, which the host sets before calling the plug-in.
 */
package com.unity3d.player;

import android.app.Activity;

public class UnityPlayer {

    public static Activity currentActivity;

}
