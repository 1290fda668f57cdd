/*
 * A walk-through rather than a check: Robolectric's log is sent to standard output, then the app
 * is launched and the country, spin event and ad calls a Unity script makes follow. The main
 * looper is drained after each ad call so the ad callbacks run and print.
 */
package com.altarel.bigwin.slots;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.util.Log;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/**
 * The start: Android (Robolectric) launches the app, then the calls that the game's Unity scripts
 * make follow. Run it with mvn -B test -Dtest=UnityGameExample and read the log.
 */
@RunWith(RobolectricTestRunner.class)
public class UnityGameExample
{
    @Test
    public void run() throws Exception
    {
        ShadowLog.stream = System.out;
        StartTest.launch();

        Log.d("UnityGameExample", "GetCountry: " + new UnityAndroidTools().GetCountry());
        UnityAndroidTools.SetSpinEvent("spin_1", "classic_slot");

        AdvertisePlayer.Initialize();
        // Drain the looper so the ad load reports before IsReady is printed.
        shadowOf(getMainLooper()).idle();
        Log.d("UnityGameExample", "IsReady: " + AdvertisePlayer.IsReady());
        AdvertisePlayer.Play("AdObject", "OnAdResult");
        shadowOf(getMainLooper()).idle();
    }
}
