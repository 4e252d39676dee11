/*
 * Turns numbered game actions into prepared network requests and then moves each flow forward as
 * the results come back. dispatchAction sets fields on cached messages from NetManager, shows the
 * activity overlay and sends one or more message types with this handler as listener. onResult
 * then switches on the message type of each result. It may send follow-up requests, for example
 * 951 leads to 953 and then a six-message batch, and 909 leads to 1020. Otherwise it hides the
 * overlay and opens a panel, page or error dialog. Static fields carry state between the two
 * sides. currentState links action 14 to the 1002 result, and waitingBattle and pendingRefresh,
 * set outside this class, choose what that result does.
 */
package com.belleria.war2victory.game.ui;

import com.belleria.war2victory.StringIds2;
import com.belleria.war2victory.activity.GameActivity;
import com.belleria.war2victory.net.NetManager;
import com.belleria.war2victory.net.NetRequest;
import com.belleria.war2victory.net.ResultListener;
import com.belleria.war2victory.network.protocol.message.FormationPacket;
import com.belleria.war2victory.network.protocol.message.IntListPacket;
import com.belleria.war2victory.network.protocol.message.StatusPacket;
import com.belleria.war2victory.net.message.ExtendedDetailMessage;
import com.belleria.war2victory.net.message.ItemList;
import com.belleria.war2victory.net.message.PlayerStatusMessage;
import com.belleria.war2victory.net.message.SquadList;
import com.belleria.war2victory.net.message.StateMessage;
import com.belleria.war2victory.io.packet.slotpacket.SlotListPacket;
import com.belleria.war2victory.client.net.packet.GameStatePacket;
import com.belleria.war2victory.city2.ItemPagePacket;
import com.belleria.war2victory.city2.MemberListPacket;
import com.belleria.war2victory.city2.ProgressMessage;
import com.belleria.war2victory.city2.ReinforcementPacket;
import com.belleria.war2victory.city2.TroopListPacket;
import com.belleria.war2victory.game.check.ResourceCheck;
import com.belleria.war2victory.game.core.tasks.TaskManager;
import com.belleria.war2victory.game.legion.ResourceFetcher;
import com.belleria.war2victory.game.ui.dialog.TextDialog;
import com.belleria.war2victory.game.ui.panel2.TabbedPanel;
import com.belleria.war2victory.game.ui.pager.PagerPage;
import com.belleria.war2victory.game.ui.panel.PanelManager;
import com.belleria.war2victory.game.ui.panel3.TaskTabPage;
import com.belleria.war2victory.game.units.RequirementChecks;

public final class GameActionHandler implements ResultListener {
	/** 行动状态 */
    public static int actionState;
    /** 游戏动作处理器 */
    private static GameActionHandler instance;
    /** 为true时1002返回后刷新任务数据 */
    public static boolean pendingRefresh;
    /** 为true时1002返回后显示TabPanel */
    public static boolean waitingBattle;
    public static boolean autoRefresh = true;
    /**
     * Only action 14 sets this, to 43. The 1002 result acts only while it holds 43, and nothing in
     * this class resets it.
     */
    private static int currentState;

    /** 游戏动作处理器 */
    private GameActionHandler() { }

    /**
     * 派遣ID
     * 
     */
    public static void dispatchAction(int actionId) {
        GameActivity activity = GameActivity.activeInstance;
        // The handler has no instance fields, so one lazily built object serves as the listener
        // for every request sent from here.
        if (instance == null) {
            instance = new GameActionHandler();
        }

        // Ids other than 1, 14, 15 and 24 match no case and do nothing.
        switch (actionId) {
        // Assumes message 206 is already loaded. With a negative gold (NameTask checks it the same
        // way) and unit 15 at level 0 or below, only a dialog is shown and nothing is sent.
        case 1:
            GameStatePacket gameStatePacket = (GameStatePacket) NetManager.getInstance()
                    .getMessage(206);
            if (gameStatePacket.gold < 0
                    && RequirementChecks.findUnitLevel(15) <= 0) {
                PanelManager.show(GameActivity.activeInstance,
                        new TextDialog(GameActivity.activeInstance,
                                StringIds2.es));
                return;
            }

            NetManager.getInstance().sendRequest(instance, GameActivity.activeInstance,
                    new int[] { 951 });
            return;
        case 14:
            // The status in 1001 and the count in 1007 are zeroed before the data updater sends
            // those two messages below.
            StatusPacket statusPacket = (StatusPacket) NetManager.getInstance()
                    .getMessage(1001);
            statusPacket.status = 0;
            IntListPacket intListPacket = (IntListPacket) NetManager.getInstance()
                    .getMessage(1007);
            intListPacket.count = 0;

            currentState = 43;
            activity.showOverlay();
            NetManager.getInstance().getMessage(1002);

            // When the activity is dimmed, the tip view is hidden and one more message type,
            // written as a char literal, is sent ahead of 1002 and 1830. Otherwise only 1002 and
            // 1830 are sent, and onResult ignores the 1830 result.
            if (activity.isDimmed()) {
                GameActivity.activeInstance.hideTipView();
                NetManager.getInstance().sendRequest(instance, activity,
                        new int[] { '\u03f2', 1002, 1830 });
            } else {
                NetManager.getInstance().sendRequest(instance, activity,
                        new int[] { 1002, 1830 });
            }

            // These two go to the activity's dataUpdater, not to this handler, so their results
            // never reach onResult here.
            NetManager.getInstance().sendRequest(GameActivity.activeInstance.dataUpdater,
                    activity, new int[] { 1007, 1001 });
            return;
        case 15:
            activity.showOverlay();
            SlotListPacket slotListPacket = (SlotListPacket) NetManager
                    .getInstance().getMessage(2001);
            // Slots 0, 1 and 2 all get the same arguments, 1 and 20, before 2001 is sent. The 2001
            // branch of onResult handles the result.
            slotListPacket.setSlot((byte) 0, 1, (byte) 20);
            slotListPacket.setSlot((byte) 1, 1, (byte) 20);
            slotListPacket.setSlot((byte) 2, 1, (byte) 20);
            NetManager.getInstance().sendRequest(instance, GameActivity.activeInstance,
                    new int[] { 2001 });
            return;
        case 24:
            activity.showOverlay();
            TroopListPacket troopListMessage = (TroopListPacket) NetManager
                    .getInstance().getMessage(2101);
            ReinforcementPacket reinforcementMessage = (ReinforcementPacket) NetManager
                    .getInstance().getMessage(2114);
            MemberListPacket memberListMessage = (MemberListPacket) NetManager
                    .getInstance().getMessage(2105);
            ProgressMessage progressMessage = (ProgressMessage) NetManager
                    .getInstance().getMessage(2118);
            ItemPagePacket itemPagePacket = (ItemPagePacket) NetManager
                    .getInstance().getMessage(2104);
            // Five messages are prepared: type, modes and progress level are set to 1 and the item
            // page state is reset. They are then sent together with 901. In onResult only the 2104
            // branch closes the overlay and opens the page.
            troopListMessage.type = 1;
            reinforcementMessage.mode = 1;
            memberListMessage.mode = 1;
            progressMessage.setLevel(1);
            itemPagePacket.resetState();
            NetManager.getInstance().sendRequest(instance, GameActivity.activeInstance,
                    new int[] { 901, 2101, 2114, 2105, 2118, 2104 });
            return;
        }
	}

	@Override
	public final void onResult(NetRequest request) {
		// Only the paths that end in break reach the actionState reset at the bottom: 951 with a
		// state, 953 with any other kind, 2001 without an error, and unknown types. Every return
		// skips that reset.
		GameActivity activity = GameActivity.activeInstance;
		switch (request.messageType) {
		case 951:
			StateMessage stateMessage = (StateMessage) request;
			// With no state the detail lookup is skipped and the same preparation as for 953 kinds
			// 1 to 3 runs. Squad 0 and the item list are set to level 1, then the six-message
			// batch is sent with the overlay shown.
			if (!stateMessage.hasState()) {
				SquadList squadList = (SquadList) NetManager.getInstance().getMessage(909);
				squadList.setSquadLevel((byte) 0, 1);
				ItemList itemList = (ItemList) NetManager.getInstance().getMessage(915);
				itemList.setLevel(1);
				GameActivity.activeInstance.showOverlay();
				NetManager.getInstance().sendRequest(instance,
						GameActivity.activeInstance,
						new int[] { 930, 901, 915, 959, 909, 939 });
				return;
			}

			ExtendedDetailMessage detailRequest = (ExtendedDetailMessage) NetManager
					.getInstance().getMessage(953);
			// The state is stored in the cached 953 message. The 953 branch below reads that
			// cached message back instead of casting the request.
			detailRequest.stage = stateMessage.getState();
			NetManager.getInstance().sendRequest(this, GameActivity.activeInstance,
					new int[] { 953 });
			break;
		case 953:
			ExtendedDetailMessage message = (ExtendedDetailMessage) NetManager
					.getInstance().getMessage(953);
			// Kinds 1, 2 and 3 go on to the batch. Any other kind hands over to ResourceFetcher,
			// and this chain sends nothing more itself.
			if (message.kind != 1 && message.kind != 2
					&& message.kind != 3) {
				ResourceFetcher model = new ResourceFetcher();
				model.request();
				break;
			}
			SquadList squadList = (SquadList) NetManager.getInstance().getMessage(909);
			squadList.setSquadLevel((byte) 0, 1);
			ItemList itemList = (ItemList) NetManager.getInstance().getMessage(915);
			itemList.setLevel(1);
			GameActivity.activeInstance.showOverlay();
			NetManager.getInstance().sendRequest(instance,
					GameActivity.activeInstance,
					new int[] { 930, 901, 915, 959, 909, 939 });
			return;
		case 909:
			// Any count other than -1 first sends 1020 with energy 1, and the panel then opens
			// from the 1020 branch. A count of -1 opens the panel at once. Both paths end with a
			// TabbedPanel.
			if (ResourceCheck.getAvailableCount() != -1) {
				PlayerStatusMessage statusMessage = (PlayerStatusMessage) NetManager
						.getInstance().getMessage(1020);
				statusMessage.setEnergy(1);
				NetManager.getInstance().sendRequest(instance,
						GameActivity.activeInstance,
						new int[] { 1020 });
				return;
			}
			GameActivity.activeInstance.hideOverlay();
			new TabbedPanel(activity).show();
			return;
		case 1020:
			GameActivity.activeInstance.hideOverlay();
			new TabbedPanel(activity).show();
			return;
		// Results of 1830 and 20002 need no handling here, and the return also skips the
		// actionState reset.
		case 1830:
		case 20002:
			return;
		case 1002:
			FormationPacket fSetMessage = (FormationPacket) request;
			// Only a 1002 result that follows action 14 and has mode 2 or more is handled. For
			// example, waitingBattle true and pendingRefresh false refresh the tasks, show the tab
			// page and clear waitingBattle. pendingRefresh alone refreshes the tasks without
			// showing the page.
			if (currentState == 43 && fSetMessage.mode >= 2) {
				activity.hideOverlay();
				if (fSetMessage.resultCode == -1) {
					PanelManager
							.show(GameActivity.activeInstance,
									new TextDialog(
											GameActivity.activeInstance,
											fSetMessage.errorMessage));
					return;
				} else if (waitingBattle || pendingRefresh) {
					pendingRefresh = false;
					TaskManager.getInstance().refresh();
					// The page object is built in both cases but is shown only when waitingBattle
					// is set. Both flags end up false.
					TaskTabPage tabPanel = new TaskTabPage();
					if (waitingBattle) {
						tabPanel.show();
					}
					waitingBattle = false;
					return;
				}
			}
			return;
		case 2104:
			activity.hideOverlay();
			// A resultCode of -1 shows the server's error text instead of opening the item page.
			if (request.resultCode == -1) {

				PanelManager.show(GameActivity.activeInstance,
						new TextDialog(GameActivity.activeInstance,
								request.errorMessage));
				return;
			}
			final PagerPage itemPageView = 
					new PagerPage(
					activity);
			itemPageView.show();
			return;
		case 2001:
			// -1 closes the overlay and shows the error. resultCode 1 opens the login screen. Any
			// other code only falls through to the actionState reset.
			if (request.resultCode == -1) {
				activity.hideOverlay();
				PanelManager.show(GameActivity.activeInstance,
						new TextDialog(GameActivity.activeInstance,
								request.errorMessage));
				return;
			} else {
				SlotListPacket slotListMessage = (SlotListPacket) request;
				if (slotListMessage.resultCode == 1) {
					activity.showLoginScreen();
				}
			}
			break;
		default:
			break;
		}

		// This is reached only through the break paths listed at the top of onResult.
		actionState = 0;
	}
}
