/*
 * Serves a fake APK from a FileServerStub and starts UpdateService with its URL in the "URL"
 * extra. Tests hold the download thread's main-looper message until the test has read the toast
 * and notice, then idle the looper to run the finishing step. That step either starts the install
 * intent and removes the notice, or shows the failure notice and toast. A restart with no intent
 * must stop the service.
 */
package com.belleria.war2victory.service;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.belleria.stubs.FileServerStub;
import com.belleria.war2victory.StringIds2;
import com.belleria.war2victory.ViewIds;

import java.io.File;
import java.nio.file.Files;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** UpdateService as the forced-update dialog starts it: the "URL" extra names the new client. */
@RunWith(RobolectricTestRunner.class)
public class UpdateServiceTest {

	/**
	 * "apk-" is 4 bytes, so the body is 3000 × 4 = 12000 bytes, enough to need more than one read.
	 */
	private static final byte[] APK = "apk-".repeat(3000).getBytes();

	private final Application app = RuntimeEnvironment.getApplication();
	/**
	 * Relies on app above being set first, since field initializers run in declaration order.
	 */
	private final NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
	private FileServerStub files;

	@Before
	public void serve() throws Exception {
		// Each test gets its own server; stop() shuts it down after the test.
		files = new FileServerStub().put("/war2victory.apk", APK).start();
	}

	@After
	public void stop() {
		files.stop();
	}

	/**
	 * Starts the service with onStartCommand alone (startCommand would also run the main looper),
	 * so that the download thread's message waits there until the test has read the notice.
	 */
	private void startAndAwaitDownload(String path) throws InterruptedException {
		Intent intent = new Intent(app, UpdateService.class).putExtra("URL", files.url() + path);
		Robolectric.buildService(UpdateService.class, intent).create().get().onStartCommand(intent, 0, 1);
		// Waits while the main looper has nothing queued, i.e. until the download thread posts its
		// message, for at most 500 × 10 ms (about 5 s).
		for (int i = 0; i < 500 && shadowOf(Looper.getMainLooper()).isIdle(); i++) {
			Thread.sleep(10);
		}
	}

	private String text() {
		// 113685 is the notification id the service posts under; null means no notice is showing.
		Notification n = shadowOf(notifications).getNotification(113685);
		return n == null ? null : n.extras.getCharSequence(Notification.EXTRA_TEXT).toString();
	}

	private static String toast() {
		// The toast uses a custom view, so its text is read from the toast_text view rather than
		// from the toast itself.
		return ((TextView) ShadowToast.getLatestToast().getView().findViewById(ViewIds.toast_text)).getText().toString();
	}

	@Test
	public void downloadsWithProgressAndAsksToInstall() throws Exception {
		startAndAwaitDownload("/war2victory.apk");
		assertEquals(app.getString(StringIds2.download_started), toast());
		// Read before the looper runs, so the notice still shows the final progress.
		assertEquals("100%", text());
		// Running the queued message starts the install and removes the notice, which the null at
		// the end confirms.
		shadowOf(Looper.getMainLooper()).idle();
		Intent install = shadowOf(app).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, install.getAction());
		assertEquals("application/vnd.android.package-archive", install.getType());
		// The install URI points to the saved file, whose bytes must equal what the server sent.
		assertArrayEquals(APK, Files.readAllBytes(new File(install.getData().getPath()).toPath()));
		assertNull(text());
	}

	@Test
	public void failedDownloadShowsFailureNotice() throws Exception {
		startAndAwaitDownload("/missing.apk");
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(app.getString(StringIds2.download_failed), text());
		assertEquals(app.getString(StringIds2.download_failed_toast), toast());
		// A failed download starts no install.
		assertNull(shadowOf(app).getNextStartedActivity());
	}

	/** The system kills the process mid-download and restarts the sticky service in a new one, with no intent. */
	@Test
	public void restartWithoutIntentStopsService() {
		UpdateService service = Robolectric.buildService(UpdateService.class).create().get();
		// A null intent stands for the system restarting the sticky service; start id 2 follows
		// the first start.
		service.onStartCommand(null, 0, 2);
		assertTrue(shadowOf(service).isStoppedBySelf());
	}
}
