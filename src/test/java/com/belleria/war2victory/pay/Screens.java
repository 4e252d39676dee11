package com.belleria.war2victory.pay;

import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.belleria.war2victory.Host;
import com.belleria.war2victory.ViewIds;
import com.belleria.war2victory.activity.GameActivity;
import com.belleria.war2victory.game.ui.page.BasePage;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

/**
 * What the recharge and account tests share: the start to the main view, the bottom bar, the page
 * shown and the shared panel that shows the game's messages.
 */
public final class Screens {
	/** Starts the game with these reply files (name, content...) and waits for the main view. */
	public static GameActivity start(String... replies) throws Exception {
		Host.replies(replies);
		GameActivity activity = Host.launch(true).get();
		assertTrue(Host.stepUntil(() -> GameActivity.ready, 40000));
		return activity;
	}

	/** Replaces the game server stand-in's reply for one message id from now on. */
	public static void reply(int id, String lines) throws Exception {
		Files.write(new File(System.getProperty("gameserver.replies"), id + ".txt").toPath(), lines.getBytes("UTF-8"));
	}

	public static void tapBarItem(int index) {
		((ViewGroup) GameActivity.activeInstance.findViewById(ViewIds.toolsBarItems)).getChildAt(index).performClick();
	}

	/** Waits until a page of this class shows, and returns its views. */
	public static View page(Class<? extends BasePage> type) throws Exception {
		assertTrue("no " + type.getSimpleName() + " but " + BasePage.getCurrent(),
				Host.stepUntil(() -> type.isInstance(BasePage.getCurrent()), 20000));
		return BasePage.getCurrent().getRootLayout();
	}

	/** What the shared panel (the game's message dialogs) shows. */
	public static String panel() {
		return Host.texts(GameActivity.activeInstance.findViewById(ViewIds.panelHeader));
	}

	/** Waits for the shared panel to show text, and taps its button (0 being the first, OK). */
	public static void answerPanel(String text, int button) throws Exception {
		assertTrue(panel(), Host.stepUntil(() -> panel().contains(text), 20000));
		List<View> buttons = new ArrayList<View>();
		buttons(GameActivity.activeInstance.findViewById(ViewIds.panelButtonTable), buttons);
		buttons.get(button).performClick();
		Host.stepUntil(() -> false, 300);
	}

	private static void buttons(View view, List<View> out) {
		if (view instanceof Button) {
			out.add(view);
		}
		for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
			buttons(((ViewGroup) view).getChildAt(i), out);
		}
	}
}
