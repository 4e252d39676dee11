package com.belleria.war2victory.game.ui.chat;

import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.EditText;

import com.belleria.war2victory.Host;
import com.belleria.war2victory.ViewIds;
import com.belleria.war2victory.activity.GameActivity;
import com.belleria.war2victory.game.ChatJobs;
import com.belleria.war2victory.game.ui.detail2.GeneralInfoPage;
import com.belleria.war2victory.game.ui.dialog.TextDialog;
import com.belleria.war2victory.game.ui.page.BasePage;
import com.belleria.war2victory.game.ui.panel.PanelManager;

import org.junit.Test;

/**
 * J41: the server event handlers behind HandlerRegistry, here the chat's (107: ChatEvent, 2502) and
 * the army group's (88: ArmyGroupEvent, 2102) that a private line's lookup goes through.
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
		((TextDialog) PanelManager.getCurrent()).getOkView().performClick();

		reply("2502.txt", "L 42\n");
		lookUp(activity, "Patton");
		assertTrue(Host.stepUntil(() -> Host.texts(activity.findViewById(ViewIds.channelButton)).contains("Patton"), 5000));
		ChatPanel.getInstance().rootView.findViewById(ViewIds.confirmButton).performClick();
		assertTrue(Host.stepUntil(() -> BasePage.getCurrent() instanceof GeneralInfoPage, 5000));
		assertTrue(Host.texts(BasePage.getCurrent().getRootLayout()).contains("Patton|Iron Legion"));
	}

	/** The channel popup's name button asks for a name in dialog 2, whose OK hands it to the chat. */
	private static void lookUp(GameActivity activity, String name) throws Exception {
		activity.findViewById(ViewIds.channelButton).performClick();
		ChatPanel.getInstance().popupWindow.getContentView().findViewById(ViewIds.popupButton2).performClick();
		Dialog dialog = Host.dialog();
		((EditText) dialog.findViewById(ViewIds.dialogText)).setText(name);
		dialog.findViewById(ViewIds.btnOk).performClick();
	}
}
