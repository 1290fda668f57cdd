/*
 * Robolectric tests for the other package's UnityAndroidTools. Restart must schedule an alarm that
 * relaunches the same activity, then finish that activity and kill the process. UpdateApk must
 * open the store listing for the given package. Restart takes no activity, so each test launches
 * one first, and the delay is checked against clock readings taken around the call.
 */
package com.zalvibex.minecraftlibrary;

import static com.altarel.bigwin.slots.StartTest.launch;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.content.Context;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm;
import org.robolectric.shadows.ShadowProcess;

@RunWith(RobolectricTestRunner.class)
public class UnityAndroidToolsTest
{
    @Test
    public void restartSetsRelaunchAlarmFinishesAndKills() throws Exception
    {
        Activity activity = launch();
        AlarmManager alarms = (AlarmManager) activity.getSystemService(Context.ALARM_SERVICE);

        long before = System.currentTimeMillis();
        new UnityAndroidTools().Restart(5000);
        ScheduledAlarm alarm = shadowOf(alarms).getNextScheduledAlarm();
        assertEquals(AlarmManager.RTC, alarm.getType());
        assertDelay(5000, before, alarm);
        Intent relaunch = shadowOf(alarm.operation).getSavedIntent();
        assertEquals(activity.getComponentName(), relaunch.getComponent());
        assertTrue(activity.isFinishing());
        assertTrue(ShadowProcess.wasKilled(android.os.Process.myPid()));

        before = System.currentTimeMillis();
        new UnityAndroidTools().Restart(0);
        // A delay of 0 must fall back to two seconds.
        assertDelay(2000, before, shadowOf(alarms).getNextScheduledAlarm());
    }

    private static void assertDelay(long delay, long before, ScheduledAlarm alarm)
    {
        // Subtracting the delay gives the clock time Restart read, which must lie between the
        // reading before the call and now. For example, with before at 1000 and a delay of 5000, a
        // trigger at 6003 passes once now is at least 1003.
        long delayed = alarm.getTriggerAtMs() - delay;
        assertTrue(before <= delayed && delayed <= System.currentTimeMillis());
    }

    @Test
    public void updateApkOpensStorePage() throws Exception
    {
        Activity activity = launch();

        new UnityAndroidTools().UpdateApk(activity, "com.altarel.bigwin.slots");
        Intent store = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=com.altarel.bigwin.slots", store.getDataString());
        assertEquals("com.android.vending", store.getPackage());
    }
}
