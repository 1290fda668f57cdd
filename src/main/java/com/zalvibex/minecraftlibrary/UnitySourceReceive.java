/*
 * Forwards the referrer extra of a received broadcast to Unity through UnityAndroidTools.
 */
package com.zalvibex.minecraftlibrary;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class UnitySourceReceive extends BroadcastReceiver{

	@Override
	public void onReceive(Context context, Intent intent) {
		try{
			String source = intent.getStringExtra("referrer");
			// When the extra is missing, nothing is sent.
			if(source != null){
				UnityAndroidTools.SendSourceRe(source);
			}
		}catch(Exception e){
			e.printStackTrace();
		}
	}
}
