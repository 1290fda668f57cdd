// Stand-in for the Unity engine's player view: a plain view that remembers the activity that
// shows it, and a UnitySendMessage that logs what would reach the game's scripts.
package com.unity3d.player;

import android.app.Activity;
import android.util.Log;
import android.view.View;

public class UnityPlayer extends View
{
    public static Activity currentActivity;

    public UnityPlayer(Activity activity)
    {
        super(activity);
        currentActivity = activity;
    }

    /**
     * Only logs the call, where Unity delivers the message to the named game object's method.
     */
    public static void UnitySendMessage(String objName, String methodName, String message)
    {
        Log.d("Unity", objName + "." + methodName + "(\"" + message + "\")");
    }
}
