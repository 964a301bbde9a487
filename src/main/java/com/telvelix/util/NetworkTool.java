/*
 * Network helpers: getParam joins the channel, signing-certificate serial, device id, installation
 * id, package name, version code and a caller-given type into one key=value string and URL-encodes
 * all of it; isConn reports whether an active network is available.
 */
package com.telvelix.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.security.cert.X509Certificate;

public class NetworkTool {
	
	public static String getContent(Context context) {
		StringBuilder sb = new StringBuilder();
		return sb.toString();

	}
	/**
	 * 获得参数
	 * @param type
	 * @return
	 */
	public static String getParam(Context context,String type){
		
		// Stays empty only if the encoding step fails; exceptions from the other lookups are not
		// caught here and reach the caller.
		String parm ="";
		try {
			String QUDAO = SystemUtil.getQUDAO(context);
			String sign = "";
			int verson = Config.getVerCode(context);
			X509Certificate c =  Config.getSingInfo(context);
			if(c!=null){
				sign = c.getSerialNumber().toString();
			}
			String deviceId = Config.getDeviceId(context);
			String uuid = Installation.id(context);
			String packageName = context.getPackageName();
			parm = "QUDAO="+QUDAO+"&sign="+sign+"&DEVICEID="+deviceId+"&UUID="+uuid+"&PACKAGENAME="+packageName+"&VERSON="+verson+"&TYPE="+type;
			// The whole string is encoded, so the = and & separators become %3D and %26 as well;
			// callers get one opaque value rather than a ready query string.
			parm =  URLEncoder.encode(parm, "UTF-8");
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
	
		return parm;
		
	}
	public static boolean isConn(Context paramContext) {
		boolean bisConnFlag = false;
		ConnectivityManager conManager = (ConnectivityManager) paramContext
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo network = conManager.getActiveNetworkInfo();
		// With no active network the method returns false.
		if (network != null) {
			bisConnFlag = network.isAvailable();
		}
		return bisConnFlag;
	}

}
