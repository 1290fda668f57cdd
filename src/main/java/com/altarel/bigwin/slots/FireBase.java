/*
 * Stores the Firebase messaging token in a static field and logs analytics events through a shared
 * FirebaseAnalytics instance. Initialize must run before any Set...Event method, because those
 * methods use the stored analytics instance, and SetUserEvent also uses the stored activity.
 */
package com.altarel.bigwin.slots;

import android.os.Bundle;
import android.util.Log;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.messaging.FirebaseMessagingService;

public class FireBase extends FirebaseMessagingService
{
    private static UnityPlayerActivity _context;
    private static String _token;
    private static FirebaseAnalytics mFirebaseAnalytics;


    @Override
    public void onNewToken(String token)
    {
        // The token is kept static so getToken can read it from outside the service, and it stays
        // null until the service receives a token.
        _token = token;

    }
    public static String getToken()
    {
        return _token;
    }

    public static void Initialize(UnityPlayerActivity context)
    {
        _context = context;
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(_context);
    }

    public static void SetSpinEvent(String id, String name)
    {
        Bundle bundle = new Bundle();
        bundle.putString(FirebaseAnalytics.Param.ITEM_ID, id);
        bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, name);
        mFirebaseAnalytics.logEvent("Spin", bundle);
        Log.d("FireBase", "SetSpinEvent: id" + id + "--name" + name);
    }

    public static void SetLevelUpEvent(String level)
    {
        Bundle bundle = new Bundle();
        bundle.putString(FirebaseAnalytics.Param.ITEM_ID, level);
        mFirebaseAnalytics.logEvent("level_up", bundle);
    }

    public static void SetPurchaseEvent(String id,String price)
    {
        Bundle bundle = new Bundle();
        bundle.putString(FirebaseAnalytics.Param.ITEM_ID, id);
        bundle.putString( FirebaseAnalytics.Param.CONTENT_TYPE, price);
        mFirebaseAnalytics.logEvent("add_payment_info", bundle);
    }

    public static void SetUserEvent(String id,String type,String place)
    {
        Bundle bundle = new Bundle();
        bundle.putString("id", id);
        if (place != null)
            bundle.putString("place", place);
        // Every user event carries the activity's getVersionCode value as its content type, and
        // place is added only when it is not null.
        bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, _context.getVersionCode());

        // The caller's type string becomes the event name, so each type is logged as a separate
        // event.
        mFirebaseAnalytics.logEvent(type,bundle);

        Log.d("FireBase", "SetUserEvent: id" + id + "--type" + type + "--place" + place);
    }
}
