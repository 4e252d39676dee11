/*
 * Sends a broadcast addressed to StartGameReceiver and checks that handling it starts
 * GameActivityBelleria.
 */
package com.belleria.war2victory.receiver;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.belleria.war2victory.GameActivityBelleria;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class StartGameReceiverTest {

	@Test
	public void broadcastStartsTheGame() {
		Application app = RuntimeEnvironment.getApplication();
		app.sendBroadcast(new Intent(app, StartGameReceiver.class));
		// Robolectric delivers the broadcast on the main looper, so it must be idled before the
		// started activity is recorded.
		shadowOf(Looper.getMainLooper()).idle();
		Intent started = shadowOf(app).getNextStartedActivity();
		assertEquals(GameActivityBelleria.class.getName(), started.getComponent().getClassName());
	}
}
