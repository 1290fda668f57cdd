package com.altarel.bigwin.slots;

import android.util.Log;

import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.integration.IntegrationHelper;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.model.Placement;
import com.ironsource.mediationsdk.sdk.RewardedVideoListener;
import com.unity3d.player.UnityPlayer;

/**
 * IronSource rewarded video. Readiness comes only from the SDK's availability callback, not from
 * requests made here.
 */
public class IronSourceAdPlayer implements IAdPlayer
{


    private static String TAG = "IronSourceAdPlayer";

    private String appKey = "YOUR_IRONSOURCE_APP_KEY";

    private boolean isLoaded = false;
    /**
     * Static, so every instance shares the context last passed in.
     */
    private static UnityPlayerActivity _context;
    private String ObjName;
    private String MothedName;

    public IronSourceAdPlayer(UnityPlayerActivity context)
    {
        _context = context;
        Initialize();
        IntegrationHelper.validateIntegration(_context);
    }

    /**
     * Left empty on purpose. isLoaded is set only by onRewardedVideoAvailabilityChanged.
     */
    @Override
    public void RequestLoadAd()
    {

    }

    @Override
    public void Initialize()
    {
        IronSource.init(_context, appKey);

        // Each call to Initialize runs init again and sets a new listener.
        IronSource.setRewardedVideoListener(new RewardedVideoListener()
        {
            /**
             * Invoked when the RewardedVideo ad view has opened.
             */
            @Override
            public void onRewardedVideoAdOpened()
            {
                Log.d(TAG, "onRewardedVideoAdOpened");
            }

            /*
             * Invoked when the RewardedVideo ad view is about to be closed.
             */
            @Override
            public void onRewardedVideoAdClosed()
            {
                Log.d(TAG, "onRewardedVideoAdClosed");
                // Whichever of close, reward or show failure arrives first decides the result. If
                // close comes first, false is sent and the later reward is dropped.
                callback(false);
            }

            /*
             * Invoked when there is a change in the ad availability status.
             *
             * @param - available - true when rewarded videos are available.
             */
            @Override
            public void onRewardedVideoAvailabilityChanged(boolean available)
            {
                // Mirrors the SDK. It can turn true again after Play has cleared it.
                isLoaded = available;
                Log.d(TAG, "" + isLoaded);

                if (isLoaded)
                {
                    // The literal "placementName" is used as the placement name. The result is
                    // only logged and may be null.
                    Placement p = IronSource.getRewardedVideoPlacementInfo("placementName");
                    //获取Placement的信息
                    if (p != null)
                    {
                        String rewardName = p.getRewardName();
                        int rewardAmount = p.getRewardAmount();
                        Log.d(TAG, "onRewardedVideoAvailabilityChanged: rewardName:" + rewardName + "   rewardAmount :" + rewardAmount);
                    }
                }
            }

            /*
             * Invoked when the video ad starts playing.
             */
            @Override
            public void onRewardedVideoAdStarted()
            {
                Log.d(TAG, "onRewardedVideoAdStarted");
            }

            /*
             * Invoked when the video ad finishes playing.
             */
            @Override
            public void onRewardedVideoAdEnded()
            {
                Log.d(TAG, "onRewardedVideoAdEnded");
            }

            /*
             * Invoked when the user completed the video and should be rewarded.
             *
             * @param - placement - the Placement the user completed a video from.
             *
             */
            @Override
            public void onRewardedVideoAdRewarded(Placement placement)
            {
                Log.d(TAG, "onRewardedVideoAdRewarded");
                callback(true);
            }


            /*
             * Invoked when RewardedVideo failed to show
             *
             * @param error - An object which represents the reason for showRewardedVideo failure.
             *
             */
            @Override
            public void onRewardedVideoAdShowFailed(IronSourceError error)
            {
                Log.e(TAG, "rewarded failed " + error.getErrorMessage());
                // A failed show reports false, and the names are cleared.
                callback(false);
            }

            /*
             * Invoked when the video ad was clicked.
             */
            @Override
            public void onRewardedVideoAdClicked(Placement placement)
            {
                Log.d(TAG, "onRewardedVideoAdClicked + " + placement.getPlacementName());
            }

        });
    }

    @Override
    public boolean IsReady()
    {
        return isLoaded;
    }

    @Override
    public void Play(String _ObjName, String _MothedName)
    {
        Log.d(TAG, "Play: adplayer");
        if (isLoaded)
        {
            IronSource.showRewardedVideo();
            // Cleared at once, so Play cannot show again until the SDK reports availability.
            isLoaded = false;
            ObjName = _ObjName;
            MothedName = _MothedName;
        }
    }

    private void callback(boolean isSucceed)
    {
        // Only the first outcome after Play reaches Unity. Later events find the names null.
        if (ObjName == null) return;
        UnityPlayer.UnitySendMessage(
                ObjName, MothedName, "" + isSucceed);
        Log.d(TAG, "callback: "+"ObjName " + ObjName + "  MothedName" + MothedName + "  isSucceed" + isSucceed);
        ObjName = null;
        MothedName = null;

    }



}
