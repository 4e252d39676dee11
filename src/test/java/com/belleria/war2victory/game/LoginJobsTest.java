/*
 * Checks how GameActivity answers the login results from the game server: a place in the queue,
 * maintenance, a second refusal after switching accounts, a login elsewhere, a client too old to
 * play and a refused login. Each test sets the replies for the login packets through Host.replies,
 * launches, and waits for the dialog or panel that carries the reply's text.
 */
package com.belleria.war2victory.game;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.belleria.sdk.account.AccountManager;
import com.belleria.war2victory.Host;
import com.belleria.war2victory.StringIds2;
import com.belleria.war2victory.ViewIds;
import com.belleria.war2victory.activity.GameActivity;
import com.belleria.war2victory.game.ui.panel.PanelManager;
import com.belleria.war2victory.service.UpdateService;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The login's answers from the game server: queue, maintenance, kicked, update, refused. */
@RunWith(Host.Runner.class)
@Config(qualifiers = "w800dp-h480dp-land-mdpi", shadows = { Host.Surface.class, Host.Dialogs.class })
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LoginJobsTest {
	private GameActivity activity;

	@Before
	public void standIns() throws Exception {
		Host.standIns();
		// Clears Robolectric's dialog record so a dialog from an earlier test is not found by the
		// waits below.
		ShadowDialog.reset();
	}

	@After
	public void close() {
		Host.close();
	}

	@Test
	public void aQueuedLoginShowsItsPlaceInDialog11() throws Exception {
		// State 2 is the queued answer, and the next int is the place shown, here 37.
		Host.replies("219.txt", "State 2\ni 37\n");
		activity = Host.launch(true).get();
		Host.waitDialog("37");
		// the login tried again 30 s on is still queued: the dialog shows the new place
		Host.replies("219.txt", "State 2\ni 1234\n", "201.txt", "State 2\ni 1234\n");
		Host.waitDialog("1234");
	}

	@Test
	public void maintenanceShowsTheServerNoticeInDialog6AndQuitExits() throws Exception {
		Host.replies("219.txt", "State -1\nErrInfo Down for maintenance\n");
		activity = Host.launch(true).get();
		Dialog dialog = Host.waitDialog("Down for maintenance");
		// Cancel on the maintenance dialog quits the game.
		Host.tap(dialog.findViewById(ViewIds.btnCancel));
		assertTrue(activity.isFinishing());
	}

	@Test
	public void aSecondRefusalShowsItsOwnTextInDialog6() throws Exception {
		String characters = "i 2\ni 1\nS North\nS\ni 5\ni 0\ni 0\ni 0\ni 1\nS\ni 2\nS South\nS\ni 9\ni 0\ni 0\ni 0\ni 2\nS\nL 0\nS\nS\n";
		// The same character list as in the exit dialog test, North and South, is served for the
		// server list opened later.
		Host.replies("219.txt", "State -1\nErrInfo Down for maintenance\n", "10011.txt", characters);
		activity = Host.launch(true).get();
		Host.tap(Host.waitDialog("Down for maintenance").findViewById(ViewIds.btnOk));
		// another account on the device: Back offers its characters, and the one picked is refused for another reason
		AccountManager.getPrimaryStore().setWid("another");
		// The second refusal carries different text, so the dialog has to show this text rather
		// than the first.
		Host.replies("219.txt", "State -1\nErrInfo Closed until noon\n", "10011.txt", characters);
		activity.onBackPressed();
		View extra = Host.dialog().findViewById(ViewIds.btnExtra);
		// Waits until the extra button has been laid out with a width before tapping it.
		assertTrue(Host.stepUntil(() -> extra.getWidth() > 0, 5000));
		Host.tap(extra);
		// ListView rows exist as children only after layout, so this waits for the first row
		// before getChildAt(0) is tapped.
		assertTrue(Host.stepUntil(() -> Host.dialog() != null && Host.dialog().findViewById(ViewIds.serverList) != null
				&& ((ListView) Host.dialog().findViewById(ViewIds.serverList)).getChildCount() > 0, 20000));
		Host.tap(((ListView) Host.dialog().findViewById(ViewIds.serverList)).getChildAt(0));
		Host.waitDialog("Closed until noon");
	}

	@Test
	public void aLoginElsewhereShowsTheLogoutNotice() throws Exception {
		Host.replies("219.txt", "State -2\nErrInfo Logged in elsewhere\n");
		activity = Host.launch(true).get();
		// State -2 on 219 leads to the logout notice shown by PanelManager, not to a plain dialog.
		assertTrue(Host.stepUntil(() -> PanelManager.getCurrent() instanceof LogoutDialog, 20000));
	}

	@Test
	public void aTooOldClientIsOfferedTheUpdateDownload() throws Exception {
		String apk = Host.files.url() + "/war2victory.apk";
		// State -2 on 20040 carries a message and the download address that is passed on to the
		// update service.
		Host.replies("20040.txt", "State -2\nS Please update\nS " + apk + "\n");
		activity = Host.launch(true).get();
		Host.tap(Host.waitDialog("Please update").findViewById(ViewIds.okButton));
		// OK must start UpdateService with the address as the "URL" extra and then finish the
		// activity.
		Intent update = shadowOf(activity.getApplication()).getNextStartedService();
		assertEquals(UpdateService.class.getName(), update.getComponent().getClassName());
		assertEquals(apk, update.getStringExtra("URL"));
		assertTrue(activity.isFinishing());
	}

	@Test
	public void aRefusedLoginShowsItsTextInDialog13() throws Exception {
		Host.replies("20040.txt", "State -1\nErrInfo No entry today\n");
		activity = Host.launch(true).get();
		// State -1 on 20040 puts ErrInfo's text in the refusal dialog.
		Host.waitDialog("No entry today");
	}
}
