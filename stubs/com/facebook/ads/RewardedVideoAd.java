// Stand-in for the Facebook Audience Network's rewarded video. A load reports loaded (or no fill
// while noFill is on); a show reports the completion, then the close. Callbacks are posted to the
// main thread, and a destroyed ad reports nothing more.
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class RewardedVideoAd implements Ad
{
    /** Off by default; only a test sets it, to make every load report no fill. */
    public static boolean noFill = false;

    private final String placementId;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private RewardedVideoAdListener listener;
    private boolean loaded;
    private boolean destroyed;

    public RewardedVideoAd(Context context, String placementId)
    {
        this.placementId = placementId;
    }

    public void setAdListener(RewardedVideoAdListener listener)
    {
        this.listener = listener;
    }

    /**
     * Never fetches anything: every load fills unless noFill is set, where the Audience Network
     * can also fail on network errors.
     */
    public void loadAd()
    {
        final boolean fill = !noFill;
        post(new Runnable()
        {
            public void run()
            {
                loaded = fill;
                if (fill) listener.onAdLoaded(RewardedVideoAd.this);
                else listener.onError(RewardedVideoAd.this, new AdError("No fill for " + placementId));
            }
        });
    }

    /**
     * Returns nothing, where the Audience Network's show returns whether the ad was shown.
     */
    public void show()
    {
        if (!loaded) return;
        loaded = false;
        post(new Runnable()
        {
            public void run()
            {
                listener.onRewardedVideoCompleted();
            }
        });
        post(new Runnable()
        {
            public void run()
            {
                listener.onRewardedVideoClosed();
            }
        });
    }

    public void destroy()
    {
        destroyed = true;
    }

    private void post(final Runnable callback)
    {
        handler.post(new Runnable()
        {
            public void run()
            {
                if (!destroyed && listener != null) callback.run();
            }
        });
    }
}
