/*
 * Loads and shows AdMob rewarded videos, moving through a fixed list of ad unit ids when a load
 * fails. The object is itself the listener of the single rewarded-video instance. Load callbacks
 * set isLoaded, and Play shows the ad and remembers the Unity target. The reward or close callback
 * reports the result once and then starts a fresh load from the first id.
 */
package com.altarel.bigwin.slots;

import android.util.Log;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;
import com.unity3d.player.UnityPlayer;

public class GoogleRewardAd implements RewardedVideoAdListener,IAdPlayer
{

    private RewardedVideoAd mRewardedVideoAd;
    private String[] PlaceIds = {
        "YOUR_ADMOB_AD_UNIT_ID_1",
        "YOUR_ADMOB_AD_UNIT_ID_2",
        "YOUR_ADMOB_AD_UNIT_ID_3",
        "YOUR_ADMOB_AD_UNIT_ID_4"
    };

    private int currentPlaceIndex = 0;
    private UnityPlayerActivity _context;

    private boolean isLoaded;
    private String ObjName;
    private String MothedName;

    public GoogleRewardAd(UnityPlayerActivity context)
    {
        _context = context;
        Initialize();
    }




    public void Initialize()
    {
        //Registering App id
        MobileAds.initialize(_context, "YOUR_ADMOB_APP_ID");

        // This object is registered as the instance's listener, so every callback below comes back
        // here.
        mRewardedVideoAd = MobileAds.getRewardedVideoAdInstance(_context);
        mRewardedVideoAd.setRewardedVideoAdListener(this);

        RequestLoadAd();
    }


    public void RequestLoadAd()
    {
        currentPlaceIndex = 0;
        RequestLoadAds(PlaceIds[currentPlaceIndex]);
    }


    private void RequestLoadAds(String placeId)
    {
        Log.d("admob", "RequestLoadAd: " + placeId);
        isLoaded = false;
        mRewardedVideoAd.loadAd(placeId, new AdRequest.Builder().build());

    }

    public boolean IsReady()
    {
        // Each call made while no ad is loaded posts a restart from the first id to the UI thread,
        // and it returns the state from before that reload.
        if (!isLoaded)
        {
            _context.runOnUiThread(new Runnable()
            {
                public void run()
                {
                    currentPlaceIndex = 0;
                    RequestLoadAds(PlaceIds[currentPlaceIndex]);
                }
            });
        }

        return isLoaded;
    }


    public void Play( String _ObjName, String _MothedName)
    {
        if (isLoaded)
        {
            Log.d("Play:", "PlayAds ————GoogleADs");
            mRewardedVideoAd.show();

            isLoaded = false;
            ObjName = _ObjName;
            MothedName = _MothedName;
        }
    }

    @Override
    public void onRewardedVideoStarted()
    {
    }

    @Override
    public void onRewardedVideoAdLoaded()
    {
        isLoaded = true;
    }

    @Override
    public void onRewardedVideoAdClosed()
    {
        currentPlaceIndex = 0;
        RequestLoadAds(PlaceIds[currentPlaceIndex]);
        callback(false);
    }

    @Override
    public void onRewardedVideoAdLeftApplication()
    {
    }

    @Override
    public void onRewardedVideoAdOpened()
    {
    }

    @Override
    public void onRewardedVideoAdFailedToLoad(int errorCode)
    {
        Log.d("LoadADs  Failed  :", "" + currentPlaceIndex + "--" + PlaceIds[currentPlaceIndex % PlaceIds.length] + " info :" + errorCode);
        // With four ids the index runs from 0 to 39 and uses id index % 4, so after five failures
        // (index 5) the second id is tried again. At 40, loading stops until RequestLoadAd,
        // IsReady or a close starts it again.
        currentPlaceIndex++;

        // Cycle through the placements, giving up after ten rounds
        if (currentPlaceIndex < PlaceIds.length * 10)
        {
            RequestLoadAds(PlaceIds[currentPlaceIndex % PlaceIds.length]);
        }
    }

    @Override
    public void onRewarded(RewardItem reward)
    {
        callback(true);

        currentPlaceIndex = 0;
        RequestLoadAds(PlaceIds[currentPlaceIndex]);
    }

    private void callback(boolean isSucceed)
    {
        // With no pending Play there is no Unity target, so nothing is sent. The target is cleared
        // after sending, so a close that follows a reward sends nothing more, and each Play gets
        // one "true" or "false" message.
        if (ObjName == null) return;
        UnityPlayer.UnitySendMessage(
                ObjName, MothedName, "" + isSucceed);
        ObjName = null;
        MothedName = null;

    }

    @Override
    public void onRewardedVideoCompleted()
    {

    }

}
