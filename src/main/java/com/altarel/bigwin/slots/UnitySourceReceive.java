/*
 * Receives a broadcast with a "referrer" extra and forwards it to Unity. Any exception is printed
 * and swallowed, so a bad intent does not crash the receiver.
 */
package com.altarel.bigwin.slots;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class UnitySourceReceive extends BroadcastReceiver
{
    @Override
    public void onReceive(Context context, Intent intent)
    {
        try
        {
            String SourceStr = intent.getStringExtra("referrer");

            if (SourceStr != null)
            {
                UnityAndroidTools.SendSourceRe(SourceStr);
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }

    }
}
