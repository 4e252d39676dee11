package com.belleria.war2victory.net;

import android.widget.EditText;

import com.belleria.war2victory.Host;
import com.belleria.war2victory.ViewIds;
import com.belleria.war2victory.activity.GameActivity;
import com.belleria.war2victory.game.ui.account.InputDialog;
import com.belleria.war2victory.game.ui.panel.PanelManager;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** A session the server no longer knows goes to CallbackChain: its notice, a new login, the request again. */
@RunWith(Host.Runner.class)
@Config(qualifiers = "w800dp-h480dp-land-mdpi", shadows = { Host.Surface.class, Host.Dialogs.class })
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SessionLostTest {
	@After
	public void close() {
		Host.close();
	}

	@Test
	public void aLostSessionShowsTheNoticeThenLogsInAgainAndResends() throws Exception {
		Host.standIns();
		GameActivity activity = Host.start(null, "205.txt", "State -1\nErrInfo Logged in elsewhere\n", "951.txt", "i 3\n");
		GameConfig.deviceId = "a key the server never issued";
		showsTheNoticeThenLogsInAgainAndResends(activity);
	}

	@Test
	public void aLoginTheServerRefusesLeavesTheScreenFreeAndALaterLossToTheSameSteps() throws Exception {
		Host.standIns();
		GameActivity activity = Host.start(null, "205.txt", "State -1\nErrInfo Logged in elsewhere\n", "951.txt", "i 3\n");
		GameConfig.deviceId = "a key the server never issued";
		// the server refuses the new login (219): its reason shows, the screen is free again, and the next loss takes the same steps
		Host.replies("205.txt", "State -1\nErrInfo Logged in elsewhere\n", "951.txt", "i 3\n", "219.txt", "State -1\nErrInfo Down for maintenance\n");
		NetManager.getInstance().send(response -> { }, activity, new int[] { 951 });
		assertTrue(Host.stepUntil(() -> PanelManager.isShown() && Host.texts(activity.findViewById(ViewIds.panelHeader)).contains("Logged in elsewhere"), 20000));
		Host.tap(activity.findViewById(ViewIds.panelItemButton));
		Host.waitDialog("Down for maintenance").onBackPressed();
		assertTrue(Host.stepUntil(() -> !activity.isOverlayShown(), 20000));
		Host.replies("205.txt", "State -1\nErrInfo Logged in elsewhere\n", "951.txt", "i 3\n");
		showsTheNoticeThenLogsInAgainAndResends(activity);
	}

	@Test
	public void aSessionLostWhileTheLoginWaitsInTheQueueLeavesALaterLossToTheSameSteps() throws Exception {
		Host.standIns();
		Host.replies("219.txt", "State 2\ni 37\n");
		GameActivity activity = Host.launch(true).get();
		Host.waitDialog("37");
		// the server forgets the key while the player waits; the login's next turn goes through
		GameConfig.deviceId = "a key the server never issued";
		Host.replies("205.txt", "State -1\nErrInfo Logged in elsewhere\n", "951.txt", "i 3\n");
		assertTrue(Host.stepUntil(() -> GameActivity.ready, 80000));
		GameConfig.deviceId = "another key the server never issued";
		showsTheNoticeThenLogsInAgainAndResends(activity);
	}

	@Test
	public void aLostSessionWhoseLoginAsksThePasswordTakesItFromTheLoginDialogShownAgain() throws Exception {
		Host.standIns();
		GameConfig.logTag = Host.accounts.addAccount("cat@example.com", "catpass1");
		Host.replies("205.txt", "State -1\nErrInfo Logged in elsewhere\n", "951.txt", "i 3\n");
		GameActivity activity = Host.launch(true).get();
		// the sign-in server asks the password (dialog 14); the player leaves "remember" unticked
		InputDialog login = loginDialog("catpass1");
		Host.tap(login.findViewById(ViewIds.rememberCheck));
		Host.tap(login.findViewById(ViewIds.loginSubmitButton));
		assertTrue(Host.stepUntil(() -> GameActivity.ready, 40000));
		// the ticket runs out and the server forgets the key: the new login asks the password again
		Host.accounts.expireTickets();
		GameConfig.deviceId = "a key the server never issued";
		List<NetRequest> results = new ArrayList<NetRequest>();
		NetManager.getInstance().send(results::add, activity, new int[] { 951 });
		assertTrue(Host.stepUntil(() -> PanelManager.isShown() && Host.texts(activity.findViewById(ViewIds.panelHeader)).contains("Logged in elsewhere"), 20000));
		Host.tap(activity.findViewById(ViewIds.panelItemButton));
		// a wrong password ends that login with its message and leaves the screen free
		Host.tap(loginDialog("wrong").findViewById(ViewIds.loginSubmitButton));
		Host.waitDialog("The password is wrong.").onBackPressed();
		assertFalse(activity.isOverlayShown());
		// the player's next request meets the same steps, and the right password sends it
		NetManager.getInstance().send(results::add, activity, new int[] { 951 });
		assertTrue(Host.stepUntil(() -> PanelManager.isShown() && Host.texts(activity.findViewById(ViewIds.panelHeader)).contains("Logged in elsewhere"), 20000));
		Host.tap(activity.findViewById(ViewIds.panelItemButton));
		Host.tap(loginDialog("catpass1").findViewById(ViewIds.loginSubmitButton));
		assertTrue(Host.stepUntil(() -> results.size() == 1, 20000));
		assertTrue(results.get(0).resultCode == 1);
	}

	/** Waits for the login dialog (14) to show, and types the account's name and this password. */
	private static InputDialog loginDialog(String password) throws Exception {
		assertTrue(Host.stepUntil(() -> Host.dialog() instanceof InputDialog, 40000));
		InputDialog login = (InputDialog) Host.dialog();
		((EditText) login.findViewById(ViewIds.nameInput)).setText("cat@example.com");
		((EditText) login.findViewById(ViewIds.passwordInput)).setText(password);
		return login;
	}

	private static void showsTheNoticeThenLogsInAgainAndResends(GameActivity activity) throws Exception {
		List<NetRequest> results = new ArrayList<NetRequest>();
		NetManager.getInstance().send(results::add, activity, new int[] { 951 });

		assertTrue(Host.stepUntil(() -> PanelManager.isShown() && Host.texts(activity.findViewById(ViewIds.panelHeader)).contains("Logged in elsewhere"), 20000));
		assertTrue(results.isEmpty());
		Host.tap(activity.findViewById(ViewIds.panelItemButton));
		assertTrue(Host.stepUntil(() -> results.size() == 1, 20000));
		assertTrue(results.get(0).resultCode == 1);
	}
}
