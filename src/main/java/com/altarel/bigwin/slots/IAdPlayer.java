/*
 * Common operations each rewarded-ad player offers the ad dispatcher.
 */
package com.altarel.bigwin.slots;

public interface IAdPlayer
{
    void Initialize();
    void RequestLoadAd();
    boolean IsReady();
    void Play(final String ObjName, final String MothedName);
}
