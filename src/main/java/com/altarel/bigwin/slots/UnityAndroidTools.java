/*
 * Helpers that Unity calls into: the device country, the messaging token, analytics events
 * forwarded to FireBase, and a referrer string sent back to Unity.
 */
package com.altarel.bigwin.slots;

import android.util.Log;

import com.unity3d.player.UnityPlayer;

import java.util.Locale;

public class UnityAndroidTools
{
    static String TAG = "UnityAndroidTools";

    public String GetCountry()
    {
        String codeStr =  Locale.getDefault().getCountry();
        // An empty string is returned in place of null, so the caller always gets a string.
        if (codeStr == null) return  "";
            return  codeStr;
    }

    public String GetComefrom()
    {
        return "";
    }

    public static String GetToken()
    {
        String token = FireBase.getToken();
        String message;
        // Only whether a token exists is logged, not its value, and null is returned until a token
        // has arrived.
        if (token == null)
        {
            message = "token  is null: ";
        }
        else
        {
            message = "token : present";
        }
        Log.d(TAG, message);
        return token;
    }

    public static void SetSpinEvent(String id, String name)
    {
        Log.d(TAG, "SetSpinEvent: id" + id + "--name" + name);
        FireBase.SetSpinEvent(id,name);
    }

    public static void SetLevelUpEvent(String id)
    {
        Log.d(TAG, "SetSpinEvent: id" + id);
        FireBase.SetLevelUpEvent(id);
    }

    public static void SetPurchaseEvent(String id,String price)
    {
        Log.d(TAG, "SetSpinEvent: id" + id + "price : " + price);
        FireBase.SetPurchaseEvent(id,price);
    }

    public static void SetUserEvent(String id,String type,String place)
    {
        Log.d(TAG, "SetUserEvent: id" + id + "type : " + type + "--place" + place);
        FireBase.SetUserEvent(id,type,place);
    }

    public static void SendSourceRe(String source)
    {
        // Passes the referrer to the Unity object "Start" by calling its GetSourceRe method with
        // the string.
        UnityPlayer.UnitySendMessage("Start", "GetSourceRe", source);
    }
}
