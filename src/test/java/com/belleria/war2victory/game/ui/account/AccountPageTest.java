package com.belleria.war2victory.game.ui.account;

import static com.belleria.war2victory.pay.Screens.answerPanel;
import static com.belleria.war2victory.pay.Screens.page;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import com.belleria.war2victory.Host;
import com.belleria.war2victory.ViewIds;
import com.belleria.war2victory.activity.GameActivity;
import com.belleria.war2victory.io.net.login.LoginStatePacket;
import com.belleria.war2victory.net.GameConfig;
import com.belleria.war2victory.net.NetManager;
import com.belleria.war2victory.game.ui.HeroesJobs;
import com.belleria.war2victory.game.ui.notice.NoticeDialog;
import com.belleria.war2victory.game.ui.page.BasePage;
import com.belleria.war2victory.pay.AlipayBindWindow;
import com.belleria.war2victory.pay.Screens;
import com.belleria.war2victory.util.AccountDatabase;
import com.belleria.war2victory.util.AccountUtils;

import java.io.File;
import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

/** Signing in and the account page (bottom-bar item 12), against the sign-in and game server stand-ins. */
@RunWith(Host.Runner.class)
@Config(qualifiers = "w800dp-h480dp-land-mdpi", shadows = Host.Surface.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AccountPageTest {
	/** A player past the guide (206 with some experience). */
	private static final String PLAYED = "L 0\nS r\ni 0\ni 0\ni 0\ni 0\nS Ann\nL 500\ni 1\ni 5\nL 0\nS t\ni 0\nS t\ni 0\ni 1200\nL 0\nL 0\n"
			+ "i 0\ni 0\ni 0\ni 0\ni 0\ni 0\ni 0\ni 0\nL 0\nS g\nb 0\nS m\ni 0\ni 0\nL 0\n";

	@Before
	public void standIns() throws Exception {
		Host.standIns();
		ShadowDialog.reset();
	}

	@After
	public void close() {
		Host.close();
	}

	@Test
	public void aTemporaryAccountIsOfferedBindingAndBindsFromTheAccountPage() throws Exception {
		Screens.start("20035.txt", "S ann@example.com\n", "206.txt", PLAYED);
		// The player closes the day's notice; a minute into play the game offers binding (dialog 4).
		page(NoticeDialog.class);
		BasePage.getCurrent().close();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
		Dialog prompt = Host.waitDialog("Bind this game");
		prompt.findViewById(ViewIds.btnLater).performClick();
		answerPanel("Binding skip confirm", 0);
		// The account page (item 12 asks 26002 first, and shows its refusal).
		HeroesJobs.reply(26002, "State -1\nErrInfo Not now\n");
		Screens.tapBarItem(12);
		answerPanel("Not now", 0);
		HeroesJobs.reply(26002, "b 0\nb 0\n");
		Screens.tapBarItem(12);
		View account = page(AlipayBindWindow.class);
		assertTrue(Host.texts(account).contains("Not bound|"));
		// Register (bind): empty fields get the page's message, then the sign-in server registers.
		Host.tap(account.findViewById(ViewIds.actionButton));
		View bind = page(LoginBindingPage.class);
		bind.findViewById(ViewIds.submitButton).performClick();
		answerPanel("Empty fields", 0);
		type(bind, ViewIds.emailInput, "ann@example.com");
		type(bind, ViewIds.passwordInput, "secret1");
		type(bind, ViewIds.confirmPasswordInput, "secret1");
		bind.findViewById(ViewIds.submitButton).performClick();
		answerPanel("Login binding success", 0);
		assertEquals("20035,1,ann@example.com", NetManager.getInstance().getPacket(20035).describe());
		Screens.tapBarItem(12);
		account = page(AlipayBindWindow.class);
		assertTrue(Host.texts(account).contains("|ann@example.com|"));
		// Change password: a mismatch gets the dialog's message, then the sign-in server changes it.
		Host.tap(account.findViewById(ViewIds.extraButton));
		View password = page(PasswordChangeDialog.class);
		assertTrue(Host.texts(password).contains("|ann@example.com|"));
		type(password, ViewIds.current_password_input, "secret1");
		type(password, ViewIds.new_password_input, "secret22");
		type(password, ViewIds.confirm_password_input, "secret23");
		password.findViewById(ViewIds.password_submit_button).performClick();
		answerPanel("Password mismatch", 0);
		type(password, ViewIds.confirm_password_input, "secret22");
		password.findViewById(ViewIds.password_submit_button).performClick();
		answerPanel("Change password success", 0);
		// Switch account: an invalid address gets the dialog's message, then the other account logs in.
		Host.accounts.addAccount("bob@example.com", "bobpass");
		Screens.tapBarItem(12);
		account = page(AlipayBindWindow.class);
		Host.tap(account.findViewById(ViewIds.secondButton));
		View change = page(ChangeAccountDialog.class);
		type(change, ViewIds.email_input, "bob");
		type(change, ViewIds.password_input, "bobpass");
		change.findViewById(ViewIds.account_submit_button).performClick();
		answerPanel("Invalid email", 0);
		type(change, ViewIds.email_input, "bob@example.com");
		type(change, ViewIds.password_input, "bobpass");
		change.findViewById(ViewIds.account_submit_button).performClick();
		answerPanel("Account bound", 0);
		assertEquals("bob@example.com", ((LoginStatePacket) NetManager.getInstance().getPacket(20007)).token);
	}

	@Test
	public void anAccountWithoutTicketLogsInThroughTheLoginDialog() throws Exception {
		// The device holds the id of an account with an e-mail, but no sign-in ticket.
		GameConfig.logTag = Host.accounts.addAccount("cat@example.com", "catpass1");
		GameActivity activity = Host.launch(true).get();
		// The sign-in server asks for the password: the login dialog (14). An empty name gets the SDK's message.
		InputDialog login = loginDialog();
		Host.tap(login.findViewById(ViewIds.loginSubmitButton));
		Host.tap(Host.waitDialog("Please fill in every field.").findViewById(ViewIds.messageOkButton));
		login = loginDialog();
		type(login.getWindow().getDecorView(), ViewIds.nameInput, "cat@example.com");
		type(login.getWindow().getDecorView(), ViewIds.passwordInput, "wrong");
		Host.tap(login.findViewById(ViewIds.loginSubmitButton));
		// A wrong password: the sign-in server's text; "forgot password" opens its page in the browser.
		Host.tap(Host.waitDialog("The password is wrong.").findViewById(ViewIds.messageOkButton));
		login = loginDialog();
		Host.tap(login.findViewById(ViewIds.forgotPasswordButton));
		Intent browser = shadowOf(activity.getApplication()).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, browser.getAction());
		assertTrue(browser.getDataString(), browser.getDataString().startsWith(Host.accounts.url() + "pwd/forgetPwd?locale="));
		type(login.getWindow().getDecorView(), ViewIds.nameInput, "cat@example.com");
		type(login.getWindow().getDecorView(), ViewIds.passwordInput, "catpass1");
		Host.tap(login.findViewById(ViewIds.loginSubmitButton));
		assertTrue(Host.stepUntil(() -> GameActivity.ready, 40000));
		LoginStatePacket bound = (LoginStatePacket) NetManager.getInstance().getPacket(20007);
		assertEquals(1, bound.state);
		assertEquals("cat@example.com", bound.token);
	}

	/** What a new process starts without: the game's and the sign-in SDK's state in memory. */
	private static void newProcess() {
		GameActivity.ready = false;
		GameActivity.restoring = false;
		GameActivity.observingGameState = false;
		GameConfig.logTag = null;
		ReflectionHelpers.setStaticField(com.belleria.sdk.account.AccountManager.class, "instance", null);
		ShadowDialog.reset();
	}

	@Test
	public void aRememberedPasswordLogsInAtTheNextStartWithoutTheLoginDialog() throws Exception {
		GameConfig.logTag = Host.accounts.addAccount("dan@example.com", "danpass1");
		Host.launch(true);
		InputDialog login = loginDialog();
		type(login.getWindow().getDecorView(), ViewIds.nameInput, "dan@example.com");
		type(login.getWindow().getDecorView(), ViewIds.passwordInput, "danpass1");
		// "remember" is ticked as the dialog shows
		Host.tap(login.findViewById(ViewIds.loginSubmitButton));
		assertTrue(Host.stepUntil(() -> GameActivity.ready, 40000));

		// the next start on the same device data, once the sign-in ticket has run out, logs in with
		// the stored account and password
		Host.close();
		Host.accounts.expireTickets();
		newProcess();
		Host.launch(true);
		assertTrue(Host.stepUntil(() -> GameActivity.ready || Host.dialog() != null, 40000));
		assertEquals(null, Host.dialog());
		assertEquals("dan@example.com", ((LoginStatePacket) NetManager.getInstance().getPacket(20007)).token);

		// so does a password that an earlier version kept unencrypted, with no account in the
		// settings or on the card and no flag that says the stored password is encrypted
		Host.close();
		Host.accounts.expireTickets();
		Context app = RuntimeEnvironment.getApplication();
		app.getSharedPreferences("setting", 0).edit().remove("4").remove("8").commit();
		new File(Environment.getExternalStorageDirectory(), "account.dat").delete();
		new AccountDatabase(app).updatePassword(AccountUtils.accountScope, "danpass1".getBytes("UTF-8"));
		newProcess();
		((LoginStatePacket) NetManager.getInstance().getPacket(20007)).token = null;
		Host.launch(true);
		assertTrue(Host.stepUntil(() -> GameActivity.ready || Host.dialog() != null, 40000));
		assertEquals(null, Host.dialog());
		assertEquals("dan@example.com", ((LoginStatePacket) NetManager.getInstance().getPacket(20007)).token);
	}

	private static InputDialog loginDialog() throws Exception {
		assertTrue(Host.stepUntil(() -> Host.dialog() instanceof InputDialog, 40000));
		return (InputDialog) Host.dialog();
	}

	private static void type(View page, int id, String text) {
		((EditText) page.findViewById(id)).setText(text);
	}
}
