/*
 * Checks that getParam builds a URL-encoded query from QUDAO, sign, device id, installation UUID,
 * package name, VERSON and TYPE, in that order. It also checks that NetworkTool.isConn follows the
 * active network.
 */
package com.telvelix.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.pm.Signature;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.provider.Settings;

import java.math.BigInteger;
import java.net.URLDecoder;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.tint.ui.activities.TintBrowserActivityTest;

@RunWith(RobolectricTestRunner.class)
public class NetworkToolTest {
	@Test
	public void getParamEncodesChannelSignatureIdsPackageVersionAndType() throws Exception {
		Application app = RuntimeEnvironment.getApplication();
		byte[] cert = Files.readAllBytes(Paths.get("src/test/resources/signer.der"));
		// The package's signatures are replaced by one built from signer.der, and ANDROID_ID is
		// set to "device-7", so both fields of the query are known in advance.
		shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).signatures =
				new Signature[] {new Signature(cert)};
		Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "device-7");
		JavaToJs bridge = TintBrowserActivityTest.bridge(TintBrowserActivityTest.start());

		String param = bridge.getParam("list");
		String query = URLDecoder.decode(param, "UTF-8");
		// The UUID is random per install, so it is captured from the decoded query with a
		// 36-character hex-and-dash pattern, then fed back into the expected string.
		Matcher uuid = Pattern.compile("UUID=([0-9a-f-]{36})&").matcher(query);
		assertTrue(uuid.find());
		// The expected sign value is that hexadecimal number written in decimal, as
		// BigInteger.toString gives it.
		String serial = new BigInteger("6323D830CE1690CF75C095903FB5C9791C40FC", 16).toString();
		assertEquals("QUDAO=official&sign=" + serial + "&DEVICEID=device-7&UUID=" + uuid.group(1)
				+ "&PACKAGENAME=com.lorleza.tgst.yjjs&VERSON=1&TYPE=list", query);
		// Only TYPE may differ between calls: swapping "list" for "home" in the encoded result
		// must equal the second call's output, which also shows the UUID is stable.
		assertEquals(param.replace("list", "home"), bridge.getParam("home"));
	}

	@Test
	public void isConnFollowsTheActiveNetwork() {
		Application app = RuntimeEnvironment.getApplication();
		ConnectivityManager manager = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
		shadowOf(manager).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
				ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
		assertTrue(NetworkTool.isConn(app));
		shadowOf(manager).setActiveNetworkInfo(null);
		// With no active network, isConn must return false.
		assertFalse(NetworkTool.isConn(app));
	}
}
