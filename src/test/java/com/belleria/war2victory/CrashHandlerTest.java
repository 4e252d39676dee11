/*
 * Robolectric checks the crash path end to end: an exception thrown on a plain thread must kill
 * the process and start CrashActivity, and the button on that activity's dialog must finish it and
 * kill the process again.
 */
package com.belleria.war2victory;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.Process;

import com.belleria.war2victory.activity.CrashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowProcess;

/** GameApp installs CrashHandler; an exception nothing catches opens CrashActivity. */
@RunWith(RobolectricTestRunner.class)
public class CrashHandlerTest {

	@Test
	public void uncaughtExceptionShowsCrashDialogWhoseButtonEndsTheProcess() throws Exception {
		Application app = RuntimeEnvironment.getApplication();
		Thread game = new Thread(() -> {
			throw new IllegalStateException("game fault");
		});
		game.start();
		// Joining waits until the thread has died and the handler has run, so the checks below see
		// its effects.
		game.join();
		assertTrue(ShadowProcess.wasKilled(Process.myPid()));
		// The started intent is taken from the application, where the handler launched it.
		Intent crash = shadowOf(app).getNextStartedActivity();
		assertEquals(CrashActivity.class.getName(), crash.getComponent().getClassName());

		// The kill record is cleared so the final check proves the button killed the process, not
		// the earlier crash.
		ShadowProcess.clearKilledProcesses();
		// CrashActivity is built from the captured intent, as Android would start it.
		CrashActivity activity = Robolectric.buildActivity(CrashActivity.class, crash).setup().get();
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		dialog.findViewById(ViewIds.iF).performClick();
		// Idling runs the work the click posted before the finishing and kill checks.
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(activity.isFinishing());
		assertTrue(ShadowProcess.wasKilled(Process.myPid()));
	}
}
