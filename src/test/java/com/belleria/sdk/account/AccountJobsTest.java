/*
 * Robolectric tests drive AccountManager against one AccountServerStub started for the whole
 * class, whose address is written into ServerUrls before any test runs. Before each test a new
 * activity is built and the SDK is reset and initialized again. The callback fields record the
 * last success, error or credential request, and await steps the main looper until the field a
 * test watches is set. Tests that point the SDK elsewhere restore the shared addresses in finally
 * blocks, so later tests still reach the stub.
 */
package com.belleria.sdk.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Environment;
import android.os.Looper;

import com.belleria.account.AccountConfig;
import com.belleria.account.ValidationResult;
import com.belleria.sdk.config.ServerUrls;
import com.belleria.sdk.core.SdkConfig;
import com.belleria.sdk.core.callback.AccountCallback;
import com.belleria.sdk.core.callback.PairCallback;
import com.belleria.sdk.core.callback.PairsCallback;
import com.belleria.stubs.AccountServerStub;

import java.util.function.BooleanSupplier;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowEnvironment;

/**
 * The account jobs through the SDK, against the sign-in server stand-in: the stored account and its
 * copies across a restart, a refused password change, a reply without its type and an unreachable
 * server (the login dialog, binding, switching and the password change through the UI are in
 * game/ui/account/AccountPageTest).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class AccountJobsTest {
	/**
	 * Static and shared by every test, so each test registers its own account rather than relying
	 * on a fresh server.
	 */
	private static AccountServerStub server;
	private Activity activity;
	/** What the SDK answered last: the user, or the error code and text. */
	private ValidationResult user;
	/**
	 * Set only by onError; error stays null until a failure arrives, which is what the error tests
	 * wait for.
	 */
	private int errorCode;
	private String error;
	/** Where the SDK asks for a name and password, as GameActivity.onPairs does. */
	private PairCallback collector;

	/**
	 * Success keeps the result and failure keeps code and text; a test that logs in twice sets
	 * user back to null between logins.
	 */
	private final AccountCallback callback = new AccountCallback() {
		@Override
		public void onSuccess(ValidationResult result) {
			user = result;
		}

		@Override
		public void onError(int code, String message) {
			errorCode = code;
			error = message;
		}
	};
	/**
	 * Keeps the request for credentials so a test can answer it later; it stays null if the SDK
	 * never asks.
	 */
	private final PairsCallback pairs = new PairsCallback() {
		@Override
		public void onPairs(PairCallback pairCallback) {
			collector = pairCallback;
		}
	};

	@BeforeClass
	public static void startServer() throws Exception {
		// Default and backup both point at the stub, so a switch to the backup address still
		// reaches it.
		server = new AccountServerStub();
		server.start();
		ServerUrls.defaultUrl = server.url();
		ServerUrls.backupUrl = server.url();
	}

	@AfterClass
	public static void stopServer() {
		server.stop();
	}

	@Before
	public void startSdk() throws Exception {
		// Mounted storage lets the SDK keep its second copy of the account on the SD card, which
		// keepsAccountAcrossRestart reads back.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		activity = Robolectric.buildActivity(Activity.class).setup().get();
		// Granted before restart, so the permission is in place when the SDK initializes.
		shadowOf(activity.getApplication()).grantPermissions(android.Manifest.permission.READ_PHONE_STATE);
		restart();
	}

	/** What a new start does: the SDK reads the stored account again. */
	private void restart() throws Exception {
		// Clearing the static instance through reflection makes the next call build a new
		// AccountManager that loads the stored account again; without it the old in-memory state
		// would answer.
		java.lang.reflect.Field instance = AccountManager.class.getDeclaredField("instance");
		instance.setAccessible(true);
		instance.set(null, null);
		SdkConfig.init(activity, "China", "ww2_add", "zh_CN", "YOUR_APP_ID", "YOUR_APP_SECRET");
		// Run after init so AccountConfig takes the current ServerUrls values, which some tests
		// change.
		AccountConfig.resetUrls();
	}

	private static void await(BooleanSupplier done) throws InterruptedException {
		// Ten-second deadline; each pass runs what was posted to the main looper and sleeps 5 ms
		// so the SDK's background threads can progress.
		long end = System.currentTimeMillis() + 10000;
		while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(5);
		}
		// Reads done once more, so a timeout fails here with this message instead of passing
		// silently.
		assertTrue("the SDK answered", done.getAsBoolean());
	}

	@Test
	public void logsInWithStoredAccount() throws Exception {
		// Empty name and password with nothing stored yields a temporary id, as the isTempId check
		// confirms.
		AccountManager.login(callback, pairs, "", "");
		await(() -> user != null);
		String id = user.getBelleriaId();
		assertTrue(user.isTempId());

		// After a restart the same id must come back, and a still-null collector shows no password
		// was asked for.
		restart();
		user = null;
		AccountManager.login(callback, pairs, "", "");
		await(() -> user != null);
		assertEquals(id, user.getBelleriaId());
		assertNull("no password asked", collector);
	}

	/** Makes the stored account one with an e-mail and no ticket, so the server asks for the password. */
	private void storeBoundAccount(String email, String password) throws Exception {
		// The server registers the account and returns its id; saving that id and restarting makes
		// it the SDK's stored account.
		String id = server.addAccount(email, password);
		com.belleria.account.storage.PreferenceStore.saveWid(activity, id);
		restart();
	}

	/** Changes the stored account's password through the SDK and gives what the callback heard. */
	private String changePassword(String email, String current, String fresh) throws Exception {
		// A one-element array lets the anonymous callback store the outcome where the await lambda
		// can read it.
		final String[] heard = new String[1];
		AccountManager.getBelleriaIdAsync(new com.belleria.sdk.core.callback.BelleriaIdCallback() {
			@Override
			public void onError(String message) {
				heard[0] = message;
			}

			@Override
			public void onFinish() {
				heard[0] = "finished";
			}
		}, task -> task.onRegister(email, current, fresh, fresh));
		await(() -> heard[0] != null);
		return heard[0];
	}

	@Test
	public void changesPassword() throws Exception {
		storeBoundAccount("dee@example.com", "secret1");
		assertEquals("finished", changePassword("dee@example.com", "secret1", "secret9"));
		// The first change succeeded, so the old password no longer matches and the second attempt
		// gets the server's refusal text.
		assertEquals("The current password is wrong.", changePassword("dee@example.com", "secret1", "secret8"));
	}

	@Test
	public void keepsAccountAcrossRestart() throws Exception {
		storeBoundAccount("eve@example.com", "secret1");
		AccountManager.login(callback, pairs, "", "");
		// Login waits for a credential request, since the stored account has an e-mail but no
		// ticket.
		await(() -> collector != null);
		collector.onPair("eve@example.com", "secret1");
		await(() -> user != null);
		String id = user.getBelleriaId();

		restart();
		assertEquals(id, AccountManager.getPrimaryStore().getWid());
		assertEquals("eve@example.com", AccountManager.getPrimaryStore().getEmail());

		// with the database gone, the SD-card file still holds the account
		activity.deleteDatabase("wistonesdk");
		// Restarting after the database is deleted checks that the SD-card copy alone restores the
		// id and e-mail.
		restart();
		assertEquals(id, AccountManager.getPrimaryStore().getWid());
		assertEquals("eve@example.com", AccountManager.getPrimaryStore().getEmail());
	}

	@Test
	public void replyWithoutResultTypeGivesServerError() throws Exception {
		storeBoundAccount("fay@example.com", "secret1");
		AccountManager.login(callback, pairs, "", "");
		await(() -> collector != null);
		// Port 0 on loopback gives a free port; every path answers 200 with JSON that has a
		// message but no result type.
		com.sun.net.httpserver.HttpServer other = com.sun.net.httpserver.HttpServer.create(new java.net.InetSocketAddress(java.net.InetAddress.getLoopbackAddress(), 0), 0);
		other.createContext("/", exchange -> {
			byte[] out = "{\"message\":\"\"}".getBytes("UTF-8");
			exchange.sendResponseHeaders(200, out.length);
			exchange.getResponseBody().write(out);
			exchange.close();
		});
		other.start();
		// Base and backup addresses go to this server and resetUrls applies them, so the pending
		// credential answer is sent there.
		ServerUrls.baseUrl = ServerUrls.backupUrl = "http://127.0.0.1:" + other.getAddress().getPort() + "/";
		AccountConfig.resetUrls();
		try {
			collector.onPair("fay@example.com", "secret1");
			await(() -> error != null);
			// Code 50000 with the SDK's server-error text is what a reply without its type
			// produces.
			assertEquals(50000, errorCode);
			assertEquals(activity.getString(com.belleria.sdk.Strings.serverError), error);

			// The password change through the same server reports the same text.
			assertEquals(error, changePassword("fay@example.com", "secret1", "secret9"));
		} finally {
			other.stop(0);
			// Restored in finally so later tests' restarts reach the shared stub again.
			ServerUrls.backupUrl = server.url();
		}
	}

	@Test
	public void unreachableServerGivesNetworkError() throws Exception {
		// Port 1 on loopback is expected to refuse connections; setting both addresses leaves no
		// fallback that reaches the stub.
		ServerUrls.defaultUrl = "http://127.0.0.1:1/";
		ServerUrls.backupUrl = ServerUrls.defaultUrl;
		try {
			// Restart after the change so resetUrls picks up the unreachable addresses.
			restart();
			AccountManager.login(callback, pairs, "", "");
			await(() -> error != null);
			// 10001 with the SDK's network-error text is the expected result.
			assertEquals(10001, errorCode);
			assertEquals(activity.getString(com.belleria.sdk.Strings.networkError), error);
		} finally {
			// Put back in finally so a failed assertion does not leave later tests pointed at port
			// 1.
			ServerUrls.defaultUrl = server.url();
			ServerUrls.backupUrl = server.url();
		}
	}
}
