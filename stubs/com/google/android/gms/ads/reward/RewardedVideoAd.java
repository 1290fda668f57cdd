// Stand-in for Google Mobile Ads' rewarded video. A load reports loaded (or no fill while noFill
// is on); a show reports the reward, then the close. Callbacks are posted to the main thread.
package com.google.android.gms.ads.reward;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdRequest;

public class RewardedVideoAd
{
    /** Off by default; only a test sets it, to make every load report no fill. */
    public static boolean noFill = false;
    /** The error code that Google Mobile Ads gives for no fill. */
    private static final int ERROR_CODE_NO_FILL = 3;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private RewardedVideoAdListener listener;
    private boolean loaded;

    public void setRewardedVideoAdListener(RewardedVideoAdListener listener)
    {
        this.listener = listener;
    }

    /**
     * Ignores the ad unit ID and the request. Every load fills unless noFill is set.
     */
    public void loadAd(String adUnitId, AdRequest request)
    {
        final boolean fill = !noFill;
        handler.post(new Runnable()
        {
            public void run()
            {
                loaded = fill;
                if (fill) listener.onRewardedVideoAdLoaded();
                else listener.onRewardedVideoAdFailedToLoad(ERROR_CODE_NO_FILL);
            }
        });
    }

    /**
     * Sends only the reward and the close, never the opened and started callbacks that Google
     * Mobile Ads also gives.
     */
    public void show()
    {
        if (!loaded) return;
        loaded = false;
        handler.post(new Runnable()
        {
            public void run()
            {
                listener.onRewarded(new RewardItem() {});
            }
        });
        handler.post(new Runnable()
        {
            public void run()
            {
                listener.onRewardedVideoAdClosed();
            }
        });
    }
}
