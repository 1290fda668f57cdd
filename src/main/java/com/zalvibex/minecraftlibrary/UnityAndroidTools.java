/*
 * Gives Unity game code Android helpers: it reads the device's country, restarts the app through
 * an alarm that relaunches it after the process is killed, opens the Play Store page, and passes a
 * source string into Unity.
 */
package com.zalvibex.minecraftlibrary;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.unity3d.player.UnityPlayer;

import java.util.Locale;

public final class UnityAndroidTools {

	public String GetCountry()
	{
		return Locale.getDefault().getCountry();
	}

	public void Restart(int delayTime)
	{
		// A zero or negative delay becomes 2000 ms.
		if(delayTime <= 0) delayTime = 2000;

		Activity currentActivity = UnityPlayer.currentActivity;
		PendingIntent intent = PendingIntent.getActivity(currentActivity, 0, 
				currentActivity.getPackageManager().getLaunchIntentForPackage(currentActivity.getPackageName() ), 
				PendingIntent.FLAG_CANCEL_CURRENT);
		AlarmManager mgr = (AlarmManager)currentActivity.getSystemService(Context.ALARM_SERVICE);
		// RTC counts wall-clock time, so the alarm is set for now plus the delay.
		mgr.set(AlarmManager.RTC, System.currentTimeMillis() + delayTime, intent);
		currentActivity.finish();

		android.os.Process.killProcess(android.os.Process.myPid());
	}

	public void UpdateApk(Context context, String appPackageName)
	{
		Intent intent = new Intent(Intent.ACTION_VIEW);
		intent.setData(Uri.parse("market://details?id=" + appPackageName));
		// With the package fixed to the Play Store app, startActivity throws if that app is
		// absent.
		intent.setPackage("com.android.vending");
		context.startActivity(intent);
	}

	//소스다이렉트
	public static void SendSourceRe(String source){
		// Calls GetSourceRe on the Unity GameObject named Start, passing the source as its string
		// argument.
		UnityPlayer.UnitySendMessage("Start", "GetSourceRe", source);
	}
}
