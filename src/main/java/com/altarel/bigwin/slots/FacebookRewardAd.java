package com.altarel.bigwin.slots;

import android.util.Log;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.RewardedVideoAd;
import com.facebook.ads.RewardedVideoAdListener;
import com.unity3d.player.UnityPlayer;

/**
 * Rewarded video that tries the four placement IDs in order when a load fails. It reports one
 * outcome per Play to a Unity object.
 */
public class FacebookRewardAd implements IAdPlayer
{
    private UnityPlayerActivity _context;
    private RewardedVideoAd rewardedVideoAd;

    private String[] PlaceIds = {
            "YOUR_FB_PLACEMENT_ID_1", "YOUR_FB_PLACEMENT_ID_2",
            "YOUR_FB_PLACEMENT_ID_3", "YOUR_FB_PLACEMENT_ID_4"
    };
    private int currentPlaceIndex = 0;
    private boolean isLoaded = false;
    private String ObjName;
    private String MothedName;


    public FacebookRewardAd(UnityPlayerActivity context)
    {
        _context = context;
        RequestLoadAd();
    }

    @Override
    public void RequestLoadAd()
    {
        // Each outside request starts again from the first placement. While a load or a shown ad
        // is still pending (the index is below the count until every placement has failed), the
        // current ad is kept.
        if (rewardedVideoAd != null && currentPlaceIndex < PlaceIds.length) return;
        currentPlaceIndex = 0;
        Initialize();
    }

    @Override
    public void Initialize()
    {
        // The previous ad is destroyed before a new one replaces it. This also drops a load that
        // is still in flight.
        if (rewardedVideoAd != null)
        {
            rewardedVideoAd.destroy();
        }

        isLoaded = false;
        // The modulo keeps the index in range. With four IDs, index 5 would pick the second ID.
        rewardedVideoAd = new RewardedVideoAd(_context, PlaceIds[currentPlaceIndex % PlaceIds.length]);

        rewardedVideoAd.setAdListener(new RewardedVideoAdListener()
        {
            @Override
            public void onError(Ad ad, AdError adError)
            {
                // Rewarded video ad failed to load; try the next placement
                Log.e("FBAD_Initialize", "Rewarded video ad failed to load: " + adError.getErrorMessage() + " --count:" + currentPlaceIndex);
                rewardedVideoAd.destroy();
                // After the fourth placement fails the index is 4, and no retry happens until
                // RequestLoadAd or IsReady resets it.
                currentPlaceIndex++;
                if (currentPlaceIndex < PlaceIds.length)
                {
                    Initialize();
                }
            }

            @Override
            public void onAdLoaded(Ad ad)
            {
                // Rewarded video ad is loaded and ready to be displayed
                Log.d("FBAD_Initialize", "Rewarded video ad is loaded and ready to be displayed!");
                isLoaded = true;
            }

            @Override
            public void onAdClicked(Ad ad)
            {
                // Rewarded video ad clicked
                Log.d("FBAD_Initialize", "Rewarded video ad clicked!");
            }

            @Override
            public void onLoggingImpression(Ad ad)
            {
                // Rewarded Video ad impression
                Log.d("FBAD_Initialize", "Rewarded video ad impression logged!");
            }

            @Override
            public void onRewardedVideoCompleted()
            {
                // Rewarded Video View Complete - the video has been played to the end.
                Log.d("FBAD_Initialize", "Rewarded video completed!");
                rewardedVideoAd.destroy();
                // The reward is reported before the reload. The reload restarts from the first
                // placement.
                callback(true);
                currentPlaceIndex = 0;
                Initialize();
            }

            @Override
            public void onRewardedVideoClosed()
            {
                // The Rewarded Video ad was closed
                Log.d("FBAD_Initialize", "Rewarded video ad closed!");
                rewardedVideoAd.destroy();
                // The reload keeps the current index. The false sent next is dropped if the
                // completion already reported true.
                Initialize();
                callback(false);
            }
        });

        rewardedVideoAd.loadAd();
    }

    private void callback(boolean isSucceed)
    {
        // Only the first outcome after Play reaches Unity, because the names are cleared once
        // sent.
        if (ObjName == null) return;
        UnityPlayer.UnitySendMessage(
                ObjName, MothedName, "" + isSucceed);
        ObjName = null;
        MothedName = null;

    }

    @Override
    public boolean IsReady()
    {
        // When every placement has failed, this also posts a reload from the first placement to
        // the UI thread. The return value still shows the state before that reload.
        if (!isLoaded && currentPlaceIndex >= PlaceIds.length)
        {
            _context.runOnUiThread(new Runnable()
            {
                public void run()
                {
                    currentPlaceIndex = 0;
                    Initialize();
                }
            });
        }

        Log.d("facebookad.IsReady", "" + isLoaded);
        return isLoaded;
    }

    @Override
    public void Play(String _ObjName, String _MothedName)
    {
        if (isLoaded)
        {
            Log.d("PlayAdsAds ————", "FacebookADs");

            rewardedVideoAd.show();
            // Cleared as soon as the ad is shown, so a second Play cannot show the same ad.
            isLoaded = false;

            ObjName = _ObjName;
            MothedName = _MothedName;
        }
    }
}
