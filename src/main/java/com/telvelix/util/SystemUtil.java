/*
 * Process-wide shared state (the base host, the score changed through InitStartUtil and the ad
 * flag set through JavaToJs), plus a reader for the channel value in the app's manifest meta-data.
 */
package com.telvelix.util;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

public class SystemUtil {
	public static  String HOST ="http://app-host.example/";

	public static int score = 0;
	public static String adOpen = "0";
	/**读取渠道**/
	public static String getQUDAO(Context paramcontext) {
		String QUDAO = "";
		try {
			ApplicationInfo info = paramcontext.getPackageManager()
					.getApplicationInfo(paramcontext.getPackageName(),
							PackageManager.GET_META_DATA);
			// When the app declares no meta-data, metaData is null; the resulting exception is
			// caught and an empty string is returned.
			QUDAO = info.metaData.getString("BaiduMobAd_CHANNEL");//try...catch异常问题
		} catch (Exception e) {
			e.printStackTrace();
		}
		return QUDAO;
	}

 
}
