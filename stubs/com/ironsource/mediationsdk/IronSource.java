// Stand-in for the IronSource mediation SDK's rewarded video calls. init reports an ad available;
// a show reports the reward, then the close, then availability again. Callbacks are posted to the
// main thread.
package com.ironsource.mediationsdk;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.model.Placement;
import com.ironsource.mediationsdk.sdk.RewardedVideoListener;

public class IronSource
{
    private static final Placement DEFAULT_PLACEMENT = new Placement("DefaultRewardedVideo", "Virtual Item", 1);
    private static final Handler handler = new Handler(Looper.getMainLooper());
    private static RewardedVideoListener listener;
    private static boolean available;

    /**
     * Ignores the app key and, with nothing to fetch, always reports an ad available after one
     * main-thread task.
     */
    public static void init(Activity activity, String appKey)
    {
        makeAvailable();
    }

    public static void setRewardedVideoListener(RewardedVideoListener rewardedVideoListener)
    {
        listener = rewardedVideoListener;
    }

    public static Placement getRewardedVideoPlacementInfo(String placementName)
    {
        return DEFAULT_PLACEMENT.getPlacementName().equals(placementName) ? DEFAULT_PLACEMENT : null;
    }

    /**
     * Sends only the reward and the close, never the opened, started or ended callbacks IronSource
     * also gives. It then makes another ad available at once.
     */
    public static void showRewardedVideo()
    {
        if (!available)
        {
            post(new Runnable()
            {
                public void run()
                {
                    listener.onRewardedVideoAdShowFailed(new IronSourceError("No ads to show"));
                }
            });
            return;
        }
        available = false;
        post(new Runnable()
        {
            public void run()
            {
                listener.onRewardedVideoAdRewarded(DEFAULT_PLACEMENT);
                listener.onRewardedVideoAdClosed();
            }
        });
        makeAvailable();
    }

    private static void makeAvailable()
    {
        post(new Runnable()
        {
            public void run()
            {
                available = true;
                listener.onRewardedVideoAvailabilityChanged(true);
            }
        });
    }

    private static void post(final Runnable callback)
    {
        handler.post(new Runnable()
        {
            public void run()
            {
                if (listener != null) callback.run();
            }
        });
    }
}
