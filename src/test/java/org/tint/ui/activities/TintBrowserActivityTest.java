/*
 * Starts TintBrowserActivity under Robolectric and checks its first-run work: HOST loaded and
 * given to the bridge, one launcher shortcut broadcast, score set to 2 and VERSION_KEY stored as
 * 1. A second start must not broadcast again. The static helpers start the activity, find its
 * WebView and fetch the bridge for the other test classes.
 */
package org.tint.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.preference.PreferenceManager;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.lorleza.tgst.yjjs.R;
import com.telvelix.util.JavaToJs;
import com.telvelix.util.SystemUtil;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class TintBrowserActivityTest {
	@Test
	public void startLoadsHostWithBridgeAndAddsShortcutOncePerVersion() throws Exception {
		// SystemUtil.score is static, so it is reset here because other tests in the same run may
		// have changed it.
		SystemUtil.score = 0;
		Application app = RuntimeEnvironment.getApplication();
		TintBrowserActivity activity = start();
		String loaded = shadowOf(webView(activity)).getLastLoadedUrl();
		assertEquals(SystemUtil.HOST, loaded);
		assertEquals(SystemUtil.HOST, bridge(activity).getUrl());

		List<Intent> sent = shadowOf(app).getBroadcastIntents();
		assertEquals(1, sent.size());
		Intent shortcut = sent.get(0);
		assertEquals("com.android.launcher.action.INSTALL_SHORTCUT", shortcut.getAction());
		assertEquals(app.getString(R.string.ApplicationName), shortcut.getStringExtra(Intent.EXTRA_SHORTCUT_NAME));
		Intent.ShortcutIconResource icon = shortcut.getParcelableExtra(Intent.EXTRA_SHORTCUT_ICON_RESOURCE);
		assertEquals(app.getResources().getResourceName(R.drawable.ic_launcher), icon.resourceName);
		Intent target = shortcut.getParcelableExtra(Intent.EXTRA_SHORTCUT_INTENT);
		assertEquals(TintBrowserActivity.class.getName(), target.getComponent().getClassName());
		assertEquals(2, SystemUtil.score);
		// After the first start VERSION_KEY must hold 1, and the second start below must then add
		// no new broadcast.
		assertEquals(1, PreferenceManager.getDefaultSharedPreferences(app).getInt("VERSION_KEY", 0));

		start();
		assertEquals(1, shadowOf(app).getBroadcastIntents().size());
		System.out.println("TintBrowserActivity started and loaded " + loaded);
	}

	/** Starts the activity as the launcher does and waits for the plain threads that its start began. */
	public static TintBrowserActivity start() throws InterruptedException {
		// Threads alive before the start are recorded so only new ones are joined. Those with the
		// default "Thread-" name prefix are each waited on for up to 5 seconds, and one that runs
		// longer is left running.
		Set<Thread> before = new HashSet<Thread>(Thread.getAllStackTraces().keySet());
		TintBrowserActivity activity = Robolectric.buildActivity(TintBrowserActivity.class).setup().get();
		for (Thread thread : Thread.getAllStackTraces().keySet()) {
			if (!before.contains(thread) && thread.getName().startsWith("Thread-")) {
				thread.join(5000);
			}
		}
		return activity;
	}

	public static WebView webView(Activity activity) {
		// The WebView is the first child of android.R.id.content because onCreate passes it
		// straight to setContentView.
		return (WebView) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
	}

	/** The bridge that the activity registered for its pages. */
	public static JavaToJs bridge(Activity activity) {
		// Robolectric's WebView shadow keeps the objects passed to addJavascriptInterface by name,
		// so this returns the instance onCreate registered as "JavaToJs".
		return (JavaToJs) shadowOf(webView(activity)).getJavascriptInterface("JavaToJs");
	}
}
