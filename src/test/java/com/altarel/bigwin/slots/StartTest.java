/*
 * Shared launch and log helpers for the other tests, plus a check that launching reaches a resumed
 * UnityPlayerActivity showing the Unity view. launch takes the activity from the manifest's
 * launcher entry, so every test using it also depends on the manifest. logs reads Robolectric's
 * captured Log output, which is where the ad, analytics and Unity classes report.
 */
package com.altarel.bigwin.slots;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.ViewGroup;

import com.unity3d.player.UnityPlayer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class StartTest
{
    /** Starts the activity that the package manager's launch intent names, as Android does. */
    public static Activity launch() throws Exception
    {
        Context context = RuntimeEnvironment.getApplication();
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Class<? extends Activity> activityClass =
                Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        // setup drives create, start, resume and visible, so the returned activity has already run
        // onCreate and its SDK setup.
        return Robolectric.buildActivity(activityClass, intent).setup().get();
    }

    /** The messages logged under tag. */
    public static List<String> logs(String tag)
    {
        List<String> messages = new ArrayList<>();
        // Keeps only the message text, in the order it was logged.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) messages.add(item.msg);
        return messages;
    }

    @Test
    public void launchIntentResumesUnityPlayerActivity() throws Exception
    {
        UnityPlayerActivity activity = (UnityPlayerActivity) launch();

        assertTrue(activity.isResumed());
        ViewGroup content = activity.findViewById(android.R.id.content);
        assertTrue(content.getChildAt(0) instanceof UnityPlayer);
        assertSame(activity, UnityPlayer.currentActivity);
        // getVersionCode turns the package's integer versionCode into a string, here "1".
        assertEquals("1", activity.getVersionCode());
    }
}
