/*
 * Reads the app's own version code and first signing certificate from the package manager, and the
 * device's ANDROID_ID from secure settings. Every method catches any exception, prints its stack
 * trace and returns a fallback instead of throwing (-1, null or an empty string), so callers must
 * handle those values.
 */
package com.telvelix.util;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.provider.Settings;

import java.io.ByteArrayInputStream;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;

public class Config {
	/** 版本号，读不到时为 -1 **/
	public static int getVerCode(Context context) {
		try {
			return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
		} catch (Exception e) {
			e.printStackTrace();
			return -1;
		}
	}

	/** 应用签名证书，没有签名时为 null **/
	public static X509Certificate getSingInfo(Context context) {
		try {
			Signature[] signs = context.getPackageManager().getPackageInfo(context.getPackageName(),
					PackageManager.GET_SIGNATURES).signatures;
			// A package with no signature entries gives null, the same as a failure; when there
			// are several, only the first is turned into a certificate.
			if (signs == null || signs.length == 0) {
				return null;
			}
			return (X509Certificate) CertificateFactory.getInstance("X.509")
					.generateCertificate(new ByteArrayInputStream(signs[0].toByteArray()));
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	public static String getDeviceId(Context context) {
		try {
			return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
		} catch (Exception e) {
			e.printStackTrace();
			return "";
		}
	}
}
