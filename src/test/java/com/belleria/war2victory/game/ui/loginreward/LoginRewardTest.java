package com.belleria.war2victory.game.ui.loginreward;

import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;

import com.belleria.war2victory.Host;
import com.belleria.war2victory.ViewIds;
import com.belleria.war2victory.activity.GameActivity;
import com.belleria.war2victory.game.ChatJobs;
import com.belleria.war2victory.game.ui.dialog.TextDialog;
import com.belleria.war2victory.game.ui.page.BasePage;
import com.belleria.war2victory.game.ui.panel.PanelManager;

import org.junit.Test;

/**
 * The daily login rewards, opened by the reward icon that GameActivity binds (this version
 * keeps the icon hidden; its click listener is the opener).
 */
public class LoginRewardTest extends ChatJobs {
	@Test
	public void theIconShowsTheRewardsAndACellClaimsItsReward() throws Exception {
		GameActivity activity = start();
		activity.findViewById(ViewIds.pG).performClick();
		assertTrue(Host.stepUntil(() -> BasePage.getCurrent() instanceof LoginRewardView
				&& activity.findViewById(ViewIds.xI).getHeight() > 0, 3000));
		assertTrue(Host.texts(activity.findViewById(ViewIds.xI)).startsWith("Gold x100|Iron x50||"));

		// a claim the server refuses shows its answer
		reply("10202.txt", "State -1\nErrInfo Come back tomorrow\n");
		Host.tap(cell(activity, 2));
		assertTrue(Host.stepUntil(() -> PanelManager.getCurrent() instanceof TextDialog
				&& Host.texts(PanelManager.getCurrent().view).contains("Come back tomorrow"), 5000));
		Host.tap(((TextDialog) PanelManager.getCurrent()).getOkView());

		reply("10202.txt", "i 2\nS Food x80\ni 80\ni 0\n");
		Host.tap(cell(activity, 2));
		assertTrue(Host.stepUntil(() -> Host.texts(activity.findViewById(ViewIds.xI)).startsWith("Gold x100|Iron x50|Food x80|"), 5000));
	}

	/** The reward grid's cell: its first row's cells are days 0, 1, 2... */
	private static android.view.View cell(GameActivity activity, int day) {
		return ((ViewGroup) ((ViewGroup) activity.findViewById(ViewIds.xI)).getChildAt(0)).getChildAt(day);
	}
}
