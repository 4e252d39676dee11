/*
 * Checks ManageSpaceActivity's question dialog. Confirming shows a progress dialog, deletes the
 * cached files under the UI path, recreates the UI folder, keeps the .nomedia file in the data
 * path, finishes the activity and kills the process. Cancelling finishes the activity and leaves
 * the files and the process alone.
 */
package com.belleria.war2victory.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.os.Process;

import com.belleria.war2victory.StringIds2;
import com.belleria.war2victory.util.StorageManager;

import java.io.File;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowProcess;

/** Settings' "Manage space" opens ManageSpaceActivity, which asks before clearing the .ww2 cache. */
@RunWith(RobolectricTestRunner.class)
public class ManageSpaceActivityTest {

	private ManageSpaceActivity activity;
	private File ui;
	private File cached;
	private File hidden;

	@Before
	public void setUp() throws Exception {
		// setup() runs create through resume, so the question dialog is already showing when each
		// test starts.
		activity = Robolectric.buildActivity(ManageSpaceActivity.class).setup().get();
		ui = new File(StorageManager.getInstance(activity).getUiPath());
		ui.mkdirs();
		cached = new File(ui, "building.png");
		cached.createNewFile();
		// The .nomedia file sits directly in the data path, outside the UI folder, and has to
		// survive the clear.
		hidden = new File(StorageManager.getInstance(activity).getDataPath(), ".nomedia");
		hidden.createNewFile();
	}

	private AlertDialog askDialog() {
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(dialog.isShowing());
		// The dialog has to be the one asking with the qs string, not some other alert.
		assertEquals(activity.getString(StringIds2.qs), shadowOf(dialog).getMessage().toString());
		return dialog;
	}

	@Test
	public void confirmClearsCachedFilesAndRecreatesFolders() throws Exception {
		askDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// Idling runs the work the click posted, which is what puts the progress dialog up.
		shadowOf(Looper.getMainLooper()).idle();
		assertSame(activity.progressDialog, ShadowDialog.getLatestDialog());
		// Clearing finishes off the main thread, so this polls up to 500 times 10 ms, about 5 s,
		// idling the looper on each pass so finish() can run.
		for (int i = 0; i < 500 && !activity.isFinishing(); i++) {
			Thread.sleep(10);
			shadowOf(Looper.getMainLooper()).idle();
		}
		assertTrue(activity.isFinishing());
		assertFalse(cached.exists());
		assertTrue(hidden.exists());
		assertTrue(ui.isDirectory());
		// Robolectric records the kill instead of ending the test process, so it can be asserted.
		assertTrue(ShadowProcess.wasKilled(Process.myPid()));
	}

	@Test
	public void cancelLeavesFiles() {
		askDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(activity.isFinishing());
		assertTrue(cached.exists());
		assertFalse(ShadowProcess.wasKilled(Process.myPid()));
	}
}
