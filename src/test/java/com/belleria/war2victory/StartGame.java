package com.belleria.war2victory;

import android.app.Dialog;

import com.belleria.framework.Screen;
import com.belleria.war2victory.activity.GameActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import static org.junit.Assert.assertTrue;

/**
 * The start: mvn test -Dtest=StartGame (surefire does not pick this class by itself). It starts
 * the stand-in servers, points the settings at them, creates GameApp and GameActivityBelleria as
 * Android would, steps the main looper until the main view shows or start.seconds (default 120)
 * run out, and writes a screenshot of each screen and dialog it passes to target/screens/.
 */
@RunWith(Host.Runner.class)
@Config(qualifiers = "w800dp-h480dp-land-mdpi", shadows = Host.Surface.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartGame {
	private Object lastScreen;
	private Dialog lastDialog;
	private int count;

	@Test
	public void start() throws Exception {
		Host.standIns();
		GameActivity activity = Host.launch(true).get();
		boolean up = Host.stepUntil(() -> see(activity) && GameActivity.ready, Long.getLong("start.seconds", 120) * 1000);
		Host.stepUntil(() -> false, 1500);
		see(activity);
		System.out.println("start: last -> " + Host.shot(activity.getWindow().getDecorView(), "99-last"));
		System.out.println(up ? "start: the main view is up" : "start: time ran out before the main view");
		assertTrue(up);
	}

	/** Prints and shoots each new screen on the surface and each new dialog. */
	private boolean see(GameActivity activity) {
		try {
			Screen screen = activity.getViewConfig();
			if (screen != null && screen != lastScreen) {
				lastScreen = screen;
				String name = String.format("%02d-%s", ++count, screen.getClass().getSimpleName());
				Host.stepUntil(() -> false, 2000);
				System.out.println("start: screen " + screen.getClass().getSimpleName() + " -> " + Host.shot(activity.getWindow().getDecorView(), name));
			}
			Dialog dialog = Host.dialog();
			if (dialog != null && dialog != lastDialog) {
				lastDialog = dialog;
				String name = String.format("%02d-%s", ++count, dialog.getClass().getSimpleName());
				System.out.println("start: dialog " + dialog.getClass().getName() + " -> " + Host.shot(dialog.getWindow().getDecorView(), name));
			}
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
		return true;
	}
}
