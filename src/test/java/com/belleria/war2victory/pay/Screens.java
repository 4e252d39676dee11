package com.belleria.war2victory.pay;

import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;

import com.belleria.war2victory.Host;
import com.belleria.war2victory.ViewIds;
import com.belleria.war2victory.activity.GameActivity;
import com.belleria.war2victory.game.ui.HeroesJobs;
import com.belleria.war2victory.game.ui.page.BasePage;

/**
 * What the recharge and account tests share beside Host and HeroesJobs: the start to the main
 * view, the bottom bar, the page shown and the answer to a message of the shared panel.
 */
public final class Screens {
	/** Starts the game with these reply files (name, content...) and waits for the main view. */
	public static GameActivity start(String... replies) throws Exception {
		return Host.start(null, replies);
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

	/** Waits for the shared panel to show text, and touches its button (0 being the first, OK). */
	public static void answerPanel(String text, int button) throws Exception {
		assertTrue(HeroesJobs.panel().toString(), Host.stepUntil(() -> HeroesJobs.panel().toString().contains(text), 20000));
		// the panel's row holds an empty cell, then one cell per button; touched once laid out
		ViewGroup row = (ViewGroup) ((ViewGroup) GameActivity.activeInstance.findViewById(ViewIds.panelButtonTable)).getChildAt(0);
		View target = ((ViewGroup) row.getChildAt(button + 1)).getChildAt(0);
		assertTrue(Host.stepUntil(() -> target.getWidth() > 0, 5000));
		Host.tap(target);
	}
}
