/*
 * Keeps a static list of rewarded-ad players and drives them for Unity through one activity.
 * Initialize(UnityPlayerActivity) must run first, because Initialize(), RequestLoadAd and Play
 * post work to that activity's UI thread. Initialize() fills the list, IsReady reports whether any
 * player has an ad, RequestLoadAd asks idle players to load, and Play shows one ready ad.
 */
package com.altarel.bigwin.slots;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class AdvertisePlayer
{
    private static UnityPlayerActivity _context;

    /**
     * Copy-on-write lets IsReady iterate on its caller's thread while the UI thread changes the
     * list.
     */
    private static List<IAdPlayer> playerList = new CopyOnWriteArrayList<IAdPlayer>();

    public static void Initialize(UnityPlayerActivity context)
    {
        _context = context;
    }

    public static void Initialize()
    {
        playerList.clear();

        // The player is added later on the UI thread, so a call to IsReady right after this can
        // still return false.
        _context.runOnUiThread(new Runnable()
        {
            public void run()
            {
                playerList.add(new FacebookRewardAd(_context));
            }
        });
    }

    public static boolean IsReady()
    {
        for (IAdPlayer adPlayer : playerList)
        {
            if (adPlayer.IsReady())
            {
                return true;
            }
        }
        return false;
    }

    public static void RequestLoadAd()
    {
        _context.runOnUiThread(new Runnable()
        {
            public void run()
            {
                for (IAdPlayer adPlayer : playerList)
                {
                    if (!adPlayer.IsReady())
                    {
                        adPlayer.RequestLoadAd();
                    }
                }
            }
        });
    }


    public static void Play(final String ObjName, final String MothedName)
    {
        _context.runOnUiThread(new Runnable()
        {
            public void run()
            {
                for (IAdPlayer adPlayer : playerList)
                {
                    if (adPlayer.IsReady())
                    {
                        adPlayer.Play(ObjName, MothedName);
                        break;
                    }
                }
            }
        });
    }
}
