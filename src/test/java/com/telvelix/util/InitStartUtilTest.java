/*
 * Runs InitStartUtil.qvodPlay under Robolectric on both sides of one branch. When some activity
 * resolves the player intent, that activity is started. When none does, the bundled player apk is
 * copied out and a dialog is shown.
 */
package com.telvelix.util;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Environment;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class InitStartUtilTest {
	private static final String URL = "qvod://123|abc|film.rmvb|";
	private Activity activity;

	@Before
	public void checkActivities() {
		activity = Robolectric.buildActivity(Activity.class).setup().get();
		// checkActivities(true) makes startActivity fail for intents that nothing resolves, so the
		// first test passes only because a ResolveInfo for the player intent is registered.
		shadowOf(activity.getApplication()).checkActivities(true);
	}

	@Test
	public void qvodPlayStartsAnInstalledPlayer() {
		Intent play = new Intent("QvodPlayer.VIDEO_PLAY_ACTION").setDataAndType(Uri.parse(URL), "video/*");
		ResolveInfo player = new ResolveInfo();
		player.activityInfo = new ActivityInfo();
		player.activityInfo.packageName = "player.app";
		player.activityInfo.name = "player.app.PlayActivity";
		shadowOf(activity.getPackageManager()).addResolveInfoForIntent(play, player);
		// Starting from 2, the test expects qvodPlay to leave score at 1 after launching the
		// player.
		SystemUtil.score = 2;

		assertTrue(InitStartUtil.qvodPlay(URL, activity));
		assertEquals(play.getAction(), shadowOf(activity).getNextStartedActivity().getAction());
		assertEquals(1, SystemUtil.score);
	}

	@Test
	public void qvodPlayOffersTheBundledPlayerWhenNoneIsInstalled() throws Exception {
		assertTrue(InitStartUtil.qvodPlay(URL, activity));
		// The copy sits under external storage, and its bytes must match src/main/assets/qvod.apk
		// exactly.
		File apk = new File(Environment.getExternalStorageDirectory(), "kuaiboyingshi/qvodPlay.apk");
		assertArrayEquals(Files.readAllBytes(Paths.get("src/main/assets/qvod.apk")), Files.readAllBytes(apk.toPath()));
		assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
	}
}
