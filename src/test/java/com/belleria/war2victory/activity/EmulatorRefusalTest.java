/*
 * Checks that GameActivityBelleria refuses to run when the build model reports an emulator:
 * creating the activity shows the refusal toast checked below and finishes the activity at once.
 */
package com.belleria.war2victory.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.belleria.war2victory.GameActivityBelleria;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class EmulatorRefusalTest {

	@Test
	public void emulatorModelGetsToastAndCloses() {
		// The model has to be set before create(), because the check happens while the activity is
		// being created.
		ShadowBuild.setModel("sdk");
		GameActivityBelleria game = Robolectric.buildActivity(GameActivityBelleria.class).create().get();
		assertEquals("不支持模拟器登录！", ShadowToast.getTextOfLatestToast());
		assertTrue(game.isFinishing());
	}
}
