/*
 * Launches GameActivity through Host and checks the start's jobs before login: the splash's status
 * line on screen, the dialog for a missing network, downloading the image pack when the app cannot
 * supply it, a missing image clearing the pack, an SDK init failure, the exit dialog and its
 * server list, the volume keys, and dialogs for an HTTP error and a refusing server. Each test
 * starts from Host.standIns() with Robolectric's dialog record reset, and ends with Host.close().
 */
package com.belleria.war2victory.activity;

import android.app.Dialog;
import android.graphics.Color;
import android.media.AudioManager;
import android.view.KeyEvent;
import android.view.View;

import com.belleria.war2victory.Host;
import com.belleria.war2victory.ViewIds;
import com.belleria.war2victory.net.GameConfig;
import com.belleria.war2victory.util.BitmapCache;
import com.belleria.war2victory.util.StorageManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The start's jobs before login: splash, image pack, missing network and images, dialogs, keys. */
@RunWith(Host.Runner.class)
@Config(qualifiers = "w800dp-h480dp-land-mdpi", shadows = Host.Surface.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartJobsTest {
	private GameActivity activity;

	@Before
	public void standIns() throws Exception {
		Host.standIns();
		// Clears Robolectric's record of shown dialogs, so a dialog left from an earlier test is
		// not taken as the latest one.
		ShadowDialog.reset();
	}

	@After
	public void close() {
		Host.close();
	}

	private File ui() {
		return new File(StorageManager.getInstance(activity).getUiPath());
	}

	/**
	 * Children are deleted first because File.delete fails on a directory that is not empty;
	 * listFiles gives null for a plain file or a missing path, which ends the recursion.
	 */
	private static void deleteTree(File f) {
		File[] children = f.listFiles();
		if (children != null) {
			for (File c : children) {
				deleteTree(c);
			}
		}
		f.delete();
	}

	@Test
	public void splashShowsItsLoadingLine() throws Exception {
		activity = Host.launch(true).get();
		// the status line is drawn in yellow-green, 60 px above the bottom of the surface
		assertTrue(Host.stepUntil(() -> {
			android.graphics.Bitmap frame = Host.frame(activity.getWindow().getDecorView());
			// No frame has been drawn yet, so stepUntil keeps stepping.
			if (frame == null) {
				return false;
			}
			for (int x = 0; x < frame.getWidth(); x++) {
				// Scans 30 rows from 80 to 51 px above the bottom; on a 480 px high frame that is
				// y 400 to 429. The colour has to match exactly.
				for (int y = frame.getHeight() - 80; y < frame.getHeight() - 50; y++) {
					if (frame.getPixel(x, y) == Color.rgb(204, 255, 0)) {
						return true;
					}
				}
			}
			return false;
		}, 15000));
	}

	@Test
	public void noNetworkAtStartShowsDialog7AndQuitExits() throws Exception {
		// Launching with false starts with no network, which brings up the networkUnavailable
		// dialog.
		activity = Host.launch(false).get();
		Dialog dialog = Host.waitDialog(activity.getString(com.belleria.war2victory.StringIds.networkUnavailable));
		dialog.findViewById(ViewIds.btnCancel).performClick();
		assertTrue(activity.isFinishing());
	}

	@Test
	public void packIsDownloadedWithProgressWhenTheApkCannotGiveIt() throws Exception {
		activity = Host.launch(true).get();
		// Deleting the whole data path removes the pack, so the activity has to fetch it again.
		deleteTree(new File(StorageManager.getInstance(activity).getDataPath()));
		// A directory at the pack's path keeps the pack from being set up from the app, which
		// leads to the download prompt; the concatenation relies on the data path ending with a
		// separator.
		File blocker = new File(StorageManager.getInstance(activity).getDataPath() + "ww2res_2.0/x");
		blocker.mkdirs();
		Dialog prompt = Host.waitDialog("0.02");
		// The blocker has to be gone before the download starts, or the pack could not be written
		// there.
		deleteTree(blocker.getParentFile());
		prompt.findViewById(ViewIds.downloadButton).performClick();
		// networkWaiting turns false when the download ends; then the progress text must read
		// downloadFinished and res.ver must exist in the UI folder.
		assertTrue(Host.stepUntil(() -> !activity.networkWaiting, 20000));
		assertEquals(activity.getString(com.belleria.war2victory.StringIds.downloadFinished), activity.progressText);
		assertTrue(new File(ui(), "res.ver").exists());
	}

	@Test
	public void anImageMissingFromThePackClearsItAndSaysSo() throws Exception {
		activity = Host.launch(true).get();
		// Waits until the pack has been unpacked, so deleting the image afterwards leaves a pack
		// with one file missing.
		assertTrue(Host.stepUntil(() -> new File(ui(), "military_bkg").exists(), 20000));
		new File(ui(), "military_bkg").delete();
		BitmapCache.getBitmapWithFallback("military_bkg.png");
		Dialog dialog = Host.waitDialog(activity.getString(com.belleria.war2victory.StringIds2.resourceLoadFailed));
		// The failed load also removes res.ver, along with showing resourceLoadFailed.
		assertFalse(new File(ui(), "res.ver").exists());
		dialog.findViewById(ViewIds.noticeConfirm).performClick();
		assertTrue(Host.stepUntil(activity::isFinishing, 2000));
	}

	@Test
	public void sdkInitFailureOffersOnlyExit() throws Exception {
		activity = Host.launch(true).get();
		// Setting loginFailed by hand puts the activity on its SDK init failure path, whose dialog
		// offers only OK.
		activity.loginFailed = true;
		Host.waitDialog(activity.getString(com.belleria.war2victory.StringIds.sdkInitFailed)).findViewById(ViewIds.okButton).performClick();
		assertTrue(activity.isFinishing());
	}

	@Test
	public void backAsksToExitAndOkExits() throws Exception {
		activity = Host.launch(true).get();
		activity.onBackPressed();
		Dialog dialog = Host.dialog();
		// With the login's own account on the device, the exit dialog hides the extra button.
		assertEquals(View.GONE, dialog.findViewById(ViewIds.btnExtra).getVisibility());
		dialog.findViewById(ViewIds.btnOk).performClick();
		assertTrue(activity.isFinishing());
	}

	@Test
	public void anotherAccountsExitConfirmOffersTheServerListAndAPickLogsIn() throws Exception {
		// The 10011 reply lists two characters, North and South, which become the two rows of the
		// server list.
		Host.replies("10011.txt", "i 2\ni 1\nS North\nS\ni 5\ni 0\ni 0\ni 0\ni 1\nS\ni 2\nS South\nS\ni 9\ni 0\ni 0\ni 0\ni 2\nS\nL 0\nS\nS\n");
		activity = Host.launch(true).get();
		assertTrue(Host.stepUntil(() -> activity.closed, 40000));
		// A different wid makes the device's account differ from the one logged in, which shows
		// the extra button.
		com.belleria.sdk.account.AccountManager.getPrimaryStore().setWid("another");
		activity.onBackPressed();
		Dialog exit = Host.dialog();
		assertEquals(View.VISIBLE, exit.findViewById(ViewIds.btnExtra).getVisibility());
		exit.findViewById(ViewIds.btnExtra).performClick();
		assertTrue(Host.stepUntil(() -> Host.dialog() != null && Host.dialog() != exit, 20000));
		android.widget.ListView list = (android.widget.ListView) Host.dialog().findViewById(ViewIds.serverList);
		assertEquals(2, list.getAdapter().getCount());
		// Position 1 is the second row, South, so the new login has to report that name.
		list.performItemClick(null, 1, 1);
		// the pick logs in again as the chosen character, which says so
		assertTrue(Host.stepUntil(() -> Host.texts(activity.getWindow().getDecorView()).contains("Logged in as South"), 20000));
	}

	@Test
	public void volumeKeysStepTheMusicVolume() throws Exception {
		activity = Host.launch(true).get();
		AudioManager audio = (AudioManager) activity.getSystemService(android.content.Context.AUDIO_SERVICE);
		int before = audio.getStreamVolume(AudioManager.STREAM_MUSIC);
		assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_VOLUME_DOWN, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_DOWN)));
		// Math.max covers a volume already at zero: from 5 the key gives 4, from 0 it stays 0.
		assertEquals(Math.max(0, before - 1), audio.getStreamVolume(AudioManager.STREAM_MUSIC));
	}

	@Test
	public void anHttpErrorShowsDialog5AndOkExits() throws Exception {
		// Set before launch, so the very first game server request goes to a path with no reply.
		GameConfig.serverUrl = Host.files.url() + "/none";
		activity = Host.launch(true).get();
		Host.waitDialog(activity.getString(com.belleria.war2victory.StringIds2.kk)).findViewById(ViewIds.btnOk).performClick();
		assertTrue(activity.isFinishing());
	}

	@Test
	public void aRefusingServerShowsDialog17AndExitExits() throws Exception {
		// a game server that answers every post with session state 2, which the client takes as refused
		Host.files.put("/refuse", new byte[] { 2, 0, 0, 0 });
		GameConfig.serverUrl = Host.files.url() + "/refuse";
		// The refusal comes from the first exchange with the game server, so its dialog shows
		// without any further step.
		activity = Host.launch(true).get();
		Host.waitDialog(activity.getString(com.belleria.war2victory.StringIds2.retryText)).findViewById(ViewIds.dialogExitButton).performClick();
		assertTrue(activity.isFinishing());
	}
}
