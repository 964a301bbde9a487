/*
 * Drives the JavaToJs object that TintBrowserActivity exposes to its pages, calling its methods
 * directly as page script would. It covers score changes, the ad flag, activity launches, reload,
 * cache clearing, and the version and URL getters.
 */
package com.telvelix.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;

import java.io.File;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.tint.ui.activities.TintBrowserActivity;
import org.tint.ui.activities.TintBrowserActivityTest;

@RunWith(RobolectricTestRunner.class)
public class JavaToJsTest {
	private TintBrowserActivity activity;
	private JavaToJs bridge;

	@Before
	public void startApp() throws Exception {
		// start() also waits for background threads begun by the activity's start-up, so bridge
		// state is settled before each test.
		activity = TintBrowserActivityTest.start();
		bridge = TintBrowserActivityTest.bridge(activity);
	}

	@Test
	public void scoresAndInterstitial() {
		int score = bridge.getScore();
		// addScoresToAd must return true and raise getScore by exactly the amount passed, here 5
		// over whatever the start-up left.
		assertTrue(bridge.addScoresToAd(5));
		assertEquals(score + 5, bridge.getScore());
		// The value given to setOpen must end up in SystemUtil.adOpen, checked after chapin has
		// run.
		bridge.setOpen("1");
		bridge.chapin();
		assertEquals("1", SystemUtil.adOpen);
	}

	@Test
	public void startSetNetPlayerAndReload() {
		ShadowActivity shadow = shadowOf(activity);
		bridge.start();
		assertEquals(TintBrowserActivity.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());
		bridge.setNet();
		assertEquals("android.settings.WIRELESS_SETTINGS", shadow.getNextStartedActivity().getAction());
		// An http mp4 URL must start ACTION_VIEW with that same URI and the type video/mp4, and
		// player must return true.
		assertTrue(bridge.player("http://media.example/a.mp4", "a", 3));
		Intent play = shadow.getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, play.getAction());
		assertEquals(Uri.parse("http://media.example/a.mp4"), play.getData());
		assertEquals("video/mp4", play.getType());

		int reloads = shadowOf(TintBrowserActivityTest.webView(activity)).getReloadInvocations();
		bridge.reload();
		assertEquals(reloads + 1, shadowOf(TintBrowserActivityTest.webView(activity)).getReloadInvocations());
	}

	@Test
	public void clearCacheVerCodeAndUrl() throws Exception {
		File dir = new File(activity.getCacheDir(), "pages");
		assertTrue(dir.mkdirs());
		File[] files = {new File(dir, "a.html"), new File(activity.getCacheDir(), "b.js")};
		for (File file : files) {
			assertTrue(file.createNewFile());
			// Both files get a modified time of 1000 ms after the epoch, one of them nested in a
			// subfolder; clearCache must delete both and return 2.
			file.setLastModified(1000);
		}
		assertEquals(2, bridge.clearCache());
		assertFalse(files[0].exists() || files[1].exists());
		// The test build is expected to report version code 1, and getUrl must still return the
		// HOST set at start-up.
		assertEquals(1, bridge.getVerCode());
		assertEquals(SystemUtil.HOST, bridge.getUrl());
	}
}
