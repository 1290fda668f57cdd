/*
 * Robolectric tests for the rewarded-ad wrappers. Each test launches the app and drains the main
 * looper so the ad SDKs' posted callbacks run. It then checks the readiness flags and the messages
 * logged under the Unity tag and the load-failure tags. The noFill flags are static, so fillAgain
 * clears them after every test and one test's failures never reach the next.
 */
package com.altarel.bigwin.slots;

import static android.os.Looper.getMainLooper;
import static com.altarel.bigwin.slots.StartTest.launch;
import static com.altarel.bigwin.slots.StartTest.logs;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AdsTest
{
    /**
     * The one Unity message a finished ad must send: the callback object and method given to Play,
     * with the argument true.
     */
    private static final List<String> TRUE_ONCE = List.of("AdObject.OnAdResult(\"true\")");

    @After
    public void fillAgain()
    {
        com.facebook.ads.RewardedVideoAd.noFill = false;
        com.google.android.gms.ads.reward.RewardedVideoAd.noFill = false;
    }

    private static void idle()
    {
        // Runs every task queued on the main looper, together with the tasks those tasks post, so
        // that load, reward and close callbacks all fire.
        shadowOf(getMainLooper()).idle();
    }

    @Test
    public void advertisePlayerPlaysOneFacebookAd() throws Exception
    {
        launch();
        assertFalse(AdvertisePlayer.IsReady());

        AdvertisePlayer.Initialize();
        idle();
        assertTrue(AdvertisePlayer.IsReady());
        AdvertisePlayer.RequestLoadAd();
        assertTrue(AdvertisePlayer.IsReady());

        AdvertisePlayer.Play("AdObject", "OnAdResult");
        assertFalse(AdvertisePlayer.IsReady());
        AdvertisePlayer.RequestLoadAd();
        // Runs only the first queued task, the completion callback from Play. The result must
        // already reach Unity here, and the close and reload still queued must neither repeat it
        // nor make the ad ready until they run.
        shadowOf(getMainLooper()).runOneTask();
        assertEquals(TRUE_ONCE, logs("Unity"));
        assertFalse(AdvertisePlayer.IsReady());
        idle();
        assertEquals(TRUE_ONCE, logs("Unity"));
        assertTrue(AdvertisePlayer.IsReady());
    }

    @Test
    public void facebookTriesEachPlacementOnceThenStops() throws Exception
    {
        com.facebook.ads.RewardedVideoAd.noFill = true;
        FacebookRewardAd ad = new FacebookRewardAd((UnityPlayerActivity) launch());
        idle();
        ad.RequestLoadAd();
        idle();

        List<String> failures = logs("FBAD_Initialize");
        // Two rounds of four placements, one from the constructor's load and one from
        // RequestLoadAd. For example, entry 5 must name placement 2 with count 1 (5 % 4 + 1 = 2, 5
        // % 4 = 1).
        assertEquals(8, failures.size());
        for (int i = 0; i < 8; i++)
        {
            assertTrue(failures.get(i), failures.get(i).contains("YOUR_FB_PLACEMENT_ID_" + (i % 4 + 1) + " --count:" + i % 4));
        }
    }

    @Test
    public void googleRewardAdPlaysOnce() throws Exception
    {
        GoogleRewardAd ad = new GoogleRewardAd((UnityPlayerActivity) launch());
        idle();
        assertTrue(ad.IsReady());

        ad.Play("AdObject", "OnAdResult");
        idle();
        assertEquals(TRUE_ONCE, logs("Unity"));
        assertTrue(ad.IsReady());
    }

    @Test
    public void googleRewardAdCyclesUnitsForFortyFailures() throws Exception
    {
        com.google.android.gms.ads.reward.RewardedVideoAd.noFill = true;
        new GoogleRewardAd((UnityPlayerActivity) launch());
        idle();

        List<String> failures = logs("LoadADs  Failed  :");
        // The constructor alone keeps reloading until forty failures, cycling the four unit IDs.
        // For example, entry 6 must start with "6--YOUR_ADMOB_AD_UNIT_ID_3", because 6 % 4 + 1 =
        // 3.
        assertEquals(40, failures.size());
        for (int i = 0; i < 40; i++)
        {
            assertTrue(failures.get(i), failures.get(i).startsWith(i + "--YOUR_ADMOB_AD_UNIT_ID_" + (i % 4 + 1)));
        }
    }

    @Test
    public void ironSourcePlaysOnceWhenAvailable() throws Exception
    {
        IronSourceAdPlayer ad = new IronSourceAdPlayer((UnityPlayerActivity) launch());
        assertFalse(ad.IsReady());
        idle();
        assertTrue(ad.IsReady());

        ad.Play("AdObject", "OnAdResult");
        // Play clears readiness at once. The availability callback queued behind the close sets it
        // back only after the looper drains.
        assertFalse(ad.IsReady());
        idle();
        assertEquals(TRUE_ONCE, logs("Unity"));
        assertTrue(logs("IronSourceAdPlayer").contains("onRewardedVideoAdClosed"));
        assertTrue(ad.IsReady());
    }
}
