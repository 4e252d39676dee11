package com.belleria.war2victory.game.ui.chat;

import static com.belleria.war2victory.game.ui.HeroesJobs.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.ViewGroup;
import android.widget.EditText;

import com.belleria.war2victory.Host;
import com.belleria.war2victory.ViewIds;
import com.belleria.war2victory.activity.GameActivity;
import com.belleria.war2victory.game.ChatJobs;
import com.belleria.war2victory.game.ui.cityicon.CityIconHarvestPage;
import com.belleria.war2victory.game.ui.detail2.GeneralInfoPage;
import com.belleria.war2victory.game.ui.dialog.TextDialog;
import com.belleria.war2victory.game.ui.page.BasePage;
import com.belleria.war2victory.game.ui.panel.PanelManager;
import com.belleria.war2victory.game.ui.panel3.PagedListPanel;
import com.belleria.war2victory.game.ui.panel3.TaskTabPage;

import org.junit.Test;

/**
 * The server event handlers behind HandlerRegistry, here the chat's (107: ChatEvent, 2502) and
 * the army group's (88: ArmyGroupEvent, 2102) that a private line's lookup goes through; the
 * troop events' (38: TroopEventHandler, 1204 then 513) behind the city's harvest, and the troop
 * handler's (112: TroopHandler, 1009) behind the task page's troop list. The other handlers are
 * proven by the tests of the screens that set them.
 */
public class EventHandlersTest extends ChatJobs {
	@Test
	public void aPrivateLineLooksThePlayerUpAndOpensHisInfo() throws Exception {
		GameActivity activity = start("2502.txt", "State -1\nErrInfo No such player\n",
				"2102.txt", "i 1\nS Patton\nS Iron Legion\nb 3\ni 12\nL 5000\nb 0\ni 8\nb 1\nb 1\ni 10\ni 20\nL 42\nS Forward!\nb 0\nS\n");
		activity.findViewById(ViewIds.chatTicker).performClick();
		assertTrue(Host.stepUntil(() -> BasePage.getCurrent() instanceof ChatPanel, 3000));

		// an unknown name: the handler shows the server's answer
		lookUp(activity, "Nobody");
		assertTrue(Host.stepUntil(() -> PanelManager.getCurrent() instanceof TextDialog
				&& Host.texts(activity.getWindow().getDecorView()).contains("No such player"), 5000));
		Host.tap(((TextDialog) PanelManager.getCurrent()).getOkView());

		reply("2502.txt", "L 42\n");
		lookUp(activity, "Patton");
		assertTrue(Host.stepUntil(() -> Host.texts(activity.findViewById(ViewIds.channelButton)).contains("Patton"), 5000));
		Host.tap(ChatPanel.getInstance().rootView.findViewById(ViewIds.confirmButton));
		assertTrue(Host.stepUntil(() -> BasePage.getCurrent() instanceof GeneralInfoPage, 5000));
		assertTrue(Host.texts(BasePage.getCurrent().getRootLayout()).contains("Patton|Iron Legion"));
	}

	@Test
	public void aHarvestAndATroopListGoThroughTheirHandlers() throws Exception {
		// 513: the city (as in CityInfoTest, no units), defence 300 and status 500 in its trailing
		// ints; entry: a row of 1009's list, its text and x
		String entry = "L 0\nb 0\nb 0\nb 0\nS\nS\ni 0\ni 0\nb 60\nS %s\ni %d\ni 34\nL 0\nL 60000\nL 0\n";
		GameActivity activity = start("513.txt", "L 0\n" + "i 0\n".repeat(5) + "L 0\n" + "i 0\n".repeat(3) + "L 0\n"
				+ "i 0\n".repeat(3) + "L 0\n" + "i 0\n".repeat(4) + "i 0\n" + "i 0\n".repeat(11) + "i 300\ni 500\n" + "i 0\n".repeat(5));

		// the harvest page of the resources' sixth row offers a tenth of the defence
		click(activity.findViewById(ViewIds.cityInfo));
		clickRow(list(0), 5);
		click(ViewIds.harvestButton);
		assertEquals(CityIconHarvestPage.class, page().getClass());
		assertShows(texts(), "3,000", "   +30");
		reply("1204.txt", "State -1\nErrInfo Walls under repair\n");
		click(ViewIds.harvestConfirmButton);
		until(() -> panel().contains("Walls under repair"));
		assertEquals("[Walls under repair]", panel().toString());
		panelButton(0);
		reply("1204.txt", "");
		click(ViewIds.harvestConfirmButton);
		until(() -> panel().contains("30 left"));
		assertEquals("[30 left]", panel().toString());
		panelButton(0);

		// the task page (its three lists from 1002, empty here) has a troop tab whose first type asks
		// 1009: a refusal says why, else the list opens
		reply("1002.txt", "b 0\ni 0\ni 0\ni 0\n---\nb 1\ni 0\ni 0\ni 0\n---\nb 2\ni 0\ni 0\ni 0\n");
		((ViewGroup) activity.findViewById(ViewIds.toolsBarItems)).getChildAt(6).performClick();
		assertTrue(Host.stepUntil(() -> BasePage.getCurrent() instanceof TaskTabPage, 20000));
		reply("1009.txt", "State -1\nErrInfo No troops out\n");
		click(tabs(1).getRootLayout().findViewById(ViewIds.dM));
		until(() -> panel().contains("No troops out"));
		assertEquals("[No troops out]", panel().toString());
		panelButton(0);
		reply("1009.txt", "i 1\ni 2\ni 2\n" + String.format(entry, "Dawn patrol", 12) + String.format(entry, "Night raid", -1));
		click(page().getRootLayout().findViewById(ViewIds.dM));
		until(() -> page() instanceof PagedListPanel);
		assertShows(texts(), "1/2");
		assertShows(rows(firstList(page().getRootLayout())), "Dawn patrol[12,34]", "Night raid");
	}

	/** The channel popup's name button asks for a name in dialog 2, whose OK hands it to the chat. */
	private static void lookUp(GameActivity activity, String name) throws Exception {
		Host.tap(activity.findViewById(ViewIds.channelButton));
		Host.tap(ChatPanel.getInstance().popupWindow.getContentView().findViewById(ViewIds.popupButton2));
		Dialog dialog = Host.dialog();
		((EditText) dialog.findViewById(ViewIds.dialogText)).setText(name);
		Host.tap(dialog.findViewById(ViewIds.btnOk));
	}
}
