/*
 * Launch activity: when created it fills the window with a Unity player view and then passes
 * itself to the Firebase and advert setups. It can also report the installed version code as text.
 */
package com.altarel.bigwin.slots;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;

import com.unity3d.player.UnityPlayer;

/**
 * The launcher activity. It shows the Unity view and hands itself to FireBase and AdvertisePlayer.
 */
public class UnityPlayerActivity extends Activity
{
    static String TAG = "UnityPlayerActivity";

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        Log.d(TAG, "onCreate");

        setContentView(new UnityPlayer(this));

        FireBase.Initialize(this);
        AdvertisePlayer.Initialize(this);
    }

    public String getVersionCode()
    {
        try
        {
            return "" + getPackageManager().getPackageInfo(getPackageName(), 0).versionCode;
        }
        catch (PackageManager.NameNotFoundException e)
        {
            Log.d(TAG, "getVersionCode: " + e);
            // The package manager could not find this package, so the version is the empty string.
            return "";
        }
    }
}
