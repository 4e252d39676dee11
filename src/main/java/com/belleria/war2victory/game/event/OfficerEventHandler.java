/*
 * Runs multi-step server exchanges started from UI messages. dispatch shows the overlay and
 * records the message id in currentState. It keeps the message in a field, fills the cached
 * NetManager packet for the first request, and registers this handler for one or more ids.
 * onResult then handles each reply by its messageType: intermediate replies fill further cached
 * packets and register the next ids, while final replies hide the overlay, refresh or close pages
 * and show dialogs, with the branch chosen by currentState and the stored message. currentState
 * and the message fields are shared by every flow, so a new dispatch before earlier replies arrive
 * changes how those replies are handled.
 */
package com.belleria.war2victory.game.event;

import com.belleria.war2victory.StringIds;
import com.belleria.war2victory.activity.GameActivity;
import com.belleria.war2victory.net.NetManager;
import com.belleria.war2victory.net.NetRequest;
import com.belleria.war2victory.net.ResultListener;
import com.belleria.war2victory.city2.PlayerInfoPacket;
import com.belleria.war2victory.c.b.listpacket.MixedPacket;
import com.belleria.war2victory.net.message2.TeamListPacket;
import com.belleria.war2victory.net.message2.AssignPacket;
import com.belleria.war2victory.net.message2.ConfigPacket;
import com.belleria.war2victory.net.message2.PositionPacket;
import com.belleria.war2victory.client.net.packet.GameStatePacket;
import com.belleria.war2victory.net.packet.game.StatePacket;
import com.belleria.war2victory.net.packet.world.CityLevel;
import com.belleria.war2victory.net.packet.world.ConsumeRecord;
import com.belleria.war2victory.net.packet.world.FoodAmount;
import com.belleria.war2victory.net.packet.world.GoldAmount;
import com.belleria.war2victory.net.packet.world.ItemStack;
import com.belleria.war2victory.net.packet.world.MemberList;
import com.belleria.war2victory.net.packet.world.NameAndScore;
import com.belleria.war2victory.net.packet.world.RechargeRecord;
import com.belleria.war2victory.net.packet.world.TagListPacket;
import com.belleria.war2victory.net.packet.world.TaskProgress;
import com.belleria.war2victory.net.packet.world.TimeStamp;
import com.belleria.war2victory.net.packet.world.TimeStampPacket;
import com.belleria.war2victory.net.packet.world.TroopInfo;
import com.belleria.war2victory.net.packet.world.UnitDetailPacket;
import com.belleria.war2victory.net.packet.world.UnitInfo;
import com.belleria.war2victory.c.b.protocol.Unit;
import com.belleria.war2victory.c.b.protocol.UnitListPacket;
import com.belleria.war2victory.net.roster.ActionPacket;
import com.belleria.war2victory.game.protocol.message.ArmyMessage;
import com.belleria.war2victory.game.protocol.message.BattleMessage;
import com.belleria.war2victory.game.protocol.message.BuildingPacket;
import com.belleria.war2victory.game.protocol.message.EventChoiceMessage;
import com.belleria.war2victory.game.protocol.message.FlagPacket;
import com.belleria.war2victory.game.protocol.message.LongMessage;
import com.belleria.war2victory.game.protocol.message.Message2;
import com.belleria.war2victory.game.protocol.message.MessageDispatcher;
import com.belleria.war2victory.game.protocol.message.ResearchPacket;
import com.belleria.war2victory.game.protocol.message.ScheduleMessage;
import com.belleria.war2victory.game.protocol.message.GarrisonMessage;
import com.belleria.war2victory.game.protocol.message.StationPacket;
import com.belleria.war2victory.game.protocol.message.TechPacket;
import com.belleria.war2victory.game.protocol.message.TimedMessage;
import com.belleria.war2victory.game.protocol.message.TradePacket;
import com.belleria.war2victory.game.protocol.message.TypedTimeMessage;
import com.belleria.war2victory.game.ui.page.BasePage;
import com.belleria.war2victory.game.ui.panel.PanelManager;
import com.belleria.war2victory.game.ui.dialog.ConfirmDialog;
import com.belleria.war2victory.game.ui.dialog.TextDialog;
import com.belleria.war2victory.game.ui.deploy.TabbedDialog;
import com.belleria.war2victory.game.ui.panel4.ArmyDetailPage;
import com.belleria.war2victory.game.ui.panel4.CityInfoPanel;
import com.belleria.war2victory.game.ui.panel4.GeneralListPanel;
import com.belleria.war2victory.game.ui.panel4.TownInfoDialog;
import com.belleria.war2victory.game.ui.task.CityDetailView;
import com.belleria.war2victory.util.GameUtils;

public final class OfficerEventHandler
implements ResultListener, EventHandler, MessageDispatcher {
	/**
	 * Each message field keeps the last dispatched message of one kind for the reply handlers:
	 * buildingMessage comes from state 35, amountMessage from 54, timeMessage from 40 and 42,
	 * extraTimeMessage from 92, techPacket from 25, 26 and 27, and choiceMessage from 28 and 29.
	 */
	private BuildingPacket buildingMessage;
	private BuildingPacket unitItemMessage;
	private BattleMessage battlePacket;
	private GarrisonMessage selectionMessage;
	private TechPacket techPacket;
	private EventChoiceMessage choiceMessage;
	private ResearchPacket researchPacket;
	private LongMessage longMessage;
	private ArmyMessage armyMessage;
	private TypedTimeMessage timeMessage;
	private StationPacket stationPacket;
	private BuildingPacket amountMessage;
	private FlagPacket flagPacket;
	private ScheduleMessage scheduleMessage;
	private TimedMessage timedMessage;
	private TradePacket tradePacket;
	private TypedTimeMessage extraTimeMessage;
	/**
	 * Message id of the last dispatch; the replies 206, 1801, 1802 and 1830 pick their branch from
	 * it.
	 */
	private int currentState;
	private final String tag = "OfficerEvent";

	/**
	 * A resultCode of -1 on any reply ends the flow with an error dialog before the switch is
	 * reached; other replies either register follow-up ids or finish with UI updates.
	 */
	@Override
	public final void onResult(NetRequest result) {
		GameActivity act = GameActivity.activeInstance;
		if (result.resultCode == -1) {
			act.hideOverlay();
			PanelManager.show(act, 
			 new TextDialog(act, 
					 result.errorMessage));
			return;
		}
		 switch (result.messageType) {
		 // 206 is registered directly by state 32, and by state 54 through a 10002 reply with
		 // sourceId 14 or 15; it finishes both flows.
		 case 206:
			 switch (currentState) {
			 // State 32 reopens the army page named by the stored garrison message, then shows the
			 // 10002 error text when that action's code is not 1.
			 case 32: {
				 ActionPacket actResult = 
						 (ActionPacket) 
						 	NetManager.getInstance()
						 	.get(10002);
				 UnitInfo opponent = 
						 ((UnitDetailPacket) 
						 	NetManager.getInstance().get(1802)).unit;
				 ArmyDetailPage page =
						 new ArmyDetailPage(act, 
								 selectionMessage.page);
				 page.restore();
				 act.hideOverlay();
				 if (actResult.resultCode != 1) {
					 PanelManager.show(act, 
							 new TextDialog(act, 
									 actResult.errorMessage));
				 }
				 break;
			 }
			 // The text format is chosen by building mode, 1 or 2, and the building name is
			 // formatted into it; other modes keep the initial value of res.
			 case 54: {
				 BasePage.refreshCurrent();
				 act.hideOverlay();
				 String res = "";
				 switch (amountMessage.building.mode) {
				 case 1:
					 res = act.getString(
							 StringIds.itemUseTypeOneFormat);
					 break;
				 case 2:
					 res = act.getString(
							 StringIds.itemUseTypeTwoFormat);
					 break;
				 default:
					 break;
				 }
				 String text = 
						 String.format(res, 
								 amountMessage.buildingName);
			 	 PanelManager.show(act, 
			 			 new TextDialog(act, text));
			 	 break;
			 }
			 default:
				 break;
			 }
			 break;
		 // 307 is the last step of state 82 and reopens the city detail view with the stored trade
		 // packet's dialog.
		 case 307: {
			 act.hideOverlay();
			 CityDetailView cityView = 
					 new CityDetailView(act, tradePacket.dialog);
			 cityView.restore();
			 break;
		 }
		 // 523 is registered by the 524 reply of state 81 and opens the tabbed dialog on tab 2.
		 case 523: {
			 act.hideOverlay();
			 TabbedDialog broView = 
					 new TabbedDialog(act);
			 broView.selectTab(2);
			 broView.restore();
			 break;
		 }
		 // 524 is the first reply of state 81; it chains into 523.
		 case 524:
			 NetManager.getInstance().register(this, 
					 act, 
					 new int[] {523});
			 break;
		 // 709 follows a 10002 reply with sourceId 22 and chains into 1802, whose state 31 branch
		 // reads the 709 unit list.
		 case 709:
			 NetManager.getInstance().register(this, 
					 act, 
					 new int[] {1802});
			 break;
		 // 1122 ends state 79: the cached 1121 team list is emptied, both its count and its member
		 // list, before the current page is refreshed.
		 case 1122: {
			 TeamListPacket assignResult = 
					 (TeamListPacket)
					 NetManager.getInstance().get(1121);
			 assignResult.memberCount = 0;
			 assignResult.members.clear();
			 act.hideOverlay();
			 BasePage.refreshCurrent();
			 break;
		 }
		 // 1128 ends a state 80 flow that was not rejected and opens the tabbed dialog on tab 1.
		 case 1128: {
			 act.hideOverlay();
			 TabbedDialog tabView = 
					 new TabbedDialog(act);
			 tabView.selectTab(1);
			 tabView.restore();
			 break;
		 }
		 // Codes 2 and 3 skip to the rejection text; any other code adjusts the cached coins and
		 // chains 1126 and 1128. For example, with flag 1, 500 cached coins and slot 120, the 206
		 // state keeps 380; with any other flag the coins stay 500.
		 case 1129: {
			 if (result.resultCode != 2 
					 && result.resultCode != 3) {
				 GameStatePacket gameState = 
						 (GameStatePacket) 
						 	NetManager.getInstance().get(206);
				 if (scheduleMessage.flag == 1) { 
					 gameState.coins -= scheduleMessage.slot;
				 }
				 ConfigPacket cfgReq =
						 (ConfigPacket)
						 NetManager.getInstance().get(1126);
				 // The 1126 reply itself falls to the default branch; only the 1128 reply finishes
				 // the flow.
				 cfgReq.setCount(1);
				 NetManager.getInstance().register(this, 
						 act,
						 new int[] {1126, 1128});
				 break;
			 }
			 act.hideOverlay();
			 int info = 
					 StringIds.requestRejectedText;
			 PanelManager.show(act, 
					 new TextDialog(act,
							 info));
			 break;
		 }
		 // 1801 is reached from state 35 through a 10002 reply with sourceId 3, and from state 36
		 // through 1804. A general list page is refreshed in either case; state 36 also leaves a
		 // city info page and confirms the save.
		 case 1801: {
			 act.hideOverlay();
			 BasePage curPanel = BasePage.getCurrent();
			 if (curPanel instanceof GeneralListPanel)
				 curPanel.refresh();
			 if (currentState == 36) {
				 if (curPanel instanceof CityInfoPanel)
					 curPanel.navigateBack();
				 int detail = StringIds.settingSavedText;
				 PanelManager.show(act,
						 new TextDialog(act, detail));
			 }
			 break;
		 }
		 case 1802:
			 // Some states also refresh the current page before the overlay is hidden.
			 switch (currentState) {
			 // State 21 rebuilds the army page from the stored battle message's page.
			 case 21: {
				 act.hideOverlay();
				 UnitInfo troopDetail = 
						 ((TroopInfo) NetManager.getInstance().get(1810)).detail;
				 ArmyDetailPage page =
						 new ArmyDetailPage(act, 
								 battlePacket.page);
				 page.restore();
				 break;
			 }
			 case 22:
				 act.hideOverlay();
				 BasePage.refreshCurrent();
				 break;
			 // After the town info dialog opens, a 10002 level of 1 means its cost is matched
			 // against the ids of the high-tier units in the 709 list. Each match gets a dialog
			 // with that unit's timestamp plus the panel timestamp, formatted as GMT; for example,
			 // 3600 plus 1000 formats 4600. Any other level shows the reason text.
			 case 31: {
				 TownInfoDialog prompt =
						 new TownInfoDialog(act, 
								 armyMessage.page);
				 prompt.restore();
				 ActionPacket subResult = 
						 (ActionPacket) 
						 NetManager.getInstance().get(10002);
				 if (subResult.level == 1) {
					 UnitListPacket ulPkt = 
							 (UnitListPacket)
							 	NetManager.getInstance().get(709);
					 for (int index = 0; index < ulPkt.highTierUnits.size(); index++) {
						 Unit item = 
								 (Unit) ulPkt.highTierUnits.get(index);
						 if (item.id == subResult.cost) {
							 String desc = 
									 act.getText(StringIds.availableAtPrefix).toString() +
									 GameUtils.formatDateTimeGmt(item.timestamp + GameActivity.getPanelTimestamp());
							 PanelManager.show(act, 
									 new TextDialog(act, 
											 desc));
						 }
					 }
				 }
				 else{
					 PanelManager.show(act, 
							 new TextDialog(act, subResult.reason));
				 }
				 break;
			 }
			 // States 40 and 42 read the result code of their own cached packet, 1823 or 1824: 0
			 // shows the failure text, 1 refreshes (state 40 first leaves the current page), and
			 // other codes do nothing here.
			 case 40:
				 switch (NetManager.getInstance().get(1823).resultCode) {
				 case 0:
					 PanelManager.show(act,
							 new TextDialog(act, StringIds.operationFailedText));
					 break;
				 case 1:
					 BasePage.getCurrent().navigateBack();
					 BasePage.refreshCurrent();
					 break;
				 default:
					 break;
				 }
				 break;
			 case 42:
				 switch (NetManager.getInstance().get(1824).resultCode) {
				 case 0:
					 PanelManager.show(act,
							 new TextDialog(act, StringIds.operationFailedText));
					 break;
				 case 1:
					 BasePage.refreshCurrent();
					 break;
				 default:
					 break;
				 }
				 break;
			 case 92:
				 BasePage.refreshCurrent();
				 break;
			 default:
				 break;
			 }
			 // Every 1802 branch ends with the overlay hidden here, including those that already
			 // hid it.
			 act.hideOverlay();
			 break;
		 // 1804 is the first reply of state 36 and chains 513, 1830 and 1801; of these, only the
		 // 1801 reply has a state 36 branch.
		 case 1804:
			 NetManager.getInstance().register(this, 
					 act, 
					 new int[] {513, 1830, 1801});
			 break;
		 // These are the single-value requests of states 23, 26, 25, 27, 29 and 28, in that order;
		 // each chains into 1830, which closes the page.
		 case 1813:
		 case 1814:
		 case 1815:
		 case 1816:
		 case 1817:
		 case 1818:
			 NetManager.getInstance().register(this, 
					 act, 
					 new int[] {1830});
			 break;
		 // 1822 is the first reply of state 22: the stored tech id is written into both the 1802
		 // and 1821 packets before they are requested with 513 and 715.
		 case 1822: {
			 UnitDetailPacket unitResult = 
					 (UnitDetailPacket) 
					 	NetManager.getInstance().get(1802);
			 unitResult.setUnitId(researchPacket.techId);
			 MemberList midLang = 
					 (MemberList) 
					 	NetManager.getInstance().get(1821);
			 midLang.setVersion(researchPacket.techId);
			 NetManager.getInstance().register(this, 
					 act, 
					 new int[] {513, 715, 1821, 1802});
			 break;
		 }
		 // 1823, 1824 and 1825 are the first replies of states 40, 42 and 92, each chaining 1830;
		 // the 1830 reply has no branch for these states, so their 1802 reply finishes them.
		 case 1823:
		 case 1824:
		 case 1825:
			 NetManager.getInstance().register(this, 
					 act, 
					 new int[] {1830});
			 break;
		 // 1830 closes the current page for the single-value states; state 27 also shows the
		 // player name from the cached 1816 packet.
		 case 1830:
			 switch (currentState) {
			 case 23:
			 case 25:
			 case 26:
			 case 28:
			 case 29:
				 act.hideOverlay();
				 BasePage.getCurrent().navigateBack();
				 break;
			 case 27: {
				 NameAndScore send = 
						 (NameAndScore)
						 	NetManager.getInstance().get(1816);
				 act.hideOverlay();
				 BasePage.getCurrent().navigateBack();
				 PanelManager.show(act, new TextDialog(act, send
						 .playerName));
				 break;
			 }
			 default:
				 break;
			 }
			 break;
		 // 10002 is the action reply for states 31, 32, 35 and 54. Code -2 asks for confirmation.
		 // A level of -1 is a failure, where sourceId 4 still reduces the item stock and
		 // refreshes. Otherwise sourceId picks the next requests and, for 22, 3 and 4, reduces the
		 // stock of the stored item.
		 case 10002: {
			 ActionPacket apResult = 
					 (ActionPacket)result;
			 if (apResult.resultCode == -2) {
				 act.hideOverlay();
				 PanelManager.show(act, 
						 new ConfirmDialog(act));
				 return;
			 }
			 if (apResult.level == -1) {
				 act.hideOverlay();
				 if (apResult.sourceId == 4) {
					 GameUtils.reduceStockOfItem(unitItemMessage.building); 
					 BasePage.refreshCurrent();
				 }
				 PanelManager.show(act, 
						 new TextDialog(act,
								 apResult.reason));
				 return;
			 }
			 if (apResult.sourceId == 22) {
				 NetManager.getInstance().register(this, 
						 act, 
						 new int[] {709, 1830});
				 GameUtils.reduceStockOfItem(armyMessage.event);
			 }
			 else if (apResult.sourceId == 3) {
				 act.refreshMessageView();
				 NetManager.getInstance().register(this, 
						 act, 
						 new int[] {1801});
				 GameUtils.reduceStockOfItem(buildingMessage.building); 
			 }
			 else if (apResult.sourceId == 4) {
				 // sourceId 4 points the 1802 packet at the item's value before requesting it with
				 // 1830.
				 UnitDetailPacket unitResult = 
						 (UnitDetailPacket) 
						 	NetManager.getInstance().get(1802);
				 unitResult.setUnitId(unitItemMessage.building.value);
				 NetManager.getInstance().register(this, 
						 act, 
						 new int[] {1830, 1802});
				 GameUtils.reduceStockOfItem(unitItemMessage.building); 
			 }
			 else if (apResult.sourceId == 14) {
				 NetManager.getInstance().register(this, 
						 act, 
						 new int[] {206});
			 }
			 else if (apResult.sourceId == 15) {
				 act.refreshMessageView();
				 NetManager.getInstance().register(this, 
						 act, 
						 new int[] {206});
			 }
			 break;
		 }
		 default:
			 break;
		 }
	}

	/**
	 * Shows the overlay and sets currentState for any id. For known ids it keeps the message,
	 * writes its values into the cached request packet and registers the first ids; other ids
	 * register nothing.
	 */
	@Override
	public final void dispatch(Message2 msg) {
		 GameActivity act = GameActivity.activeInstance;
		 act.showOverlay();
		 currentState = msg.getMessageId();
		 switch (currentState) {
		 // Fills the cached 1810 packet from the battle message and requests 1810, 1802 and 1830;
		 // the 1802 reply opens the army page, and the 1830 reply has no state 21 branch.
		 case 21: {
			 currentState = 21;
			 battlePacket = (BattleMessage)msg;
			 TroopInfo troop = 
					 (TroopInfo) 
					 	NetManager.getInstance().get(1810);
			 troop.updatedAt = battlePacket.time;
			 troop.troopCount = battlePacket.kind;
			 troop.troopLevel = battlePacket.count;
			 troop.slot = battlePacket.level;
			 NetManager.getInstance().register(this,
					 act,
					 new int[] {1810, 1802, 1830});
			 break;
		 }
		 // State 22 sets the 1822 target from the tech id and cost; the 1822 reply then prepares
		 // 1802 and 1821.
		 case 22: {
			 researchPacket = (ResearchPacket) msg;
			 TaskProgress lp = 
					 (TaskProgress)
					 NetManager.getInstance()
					 	.get(1822);
			 // The cast to int drops any part of cost that does not fit an int.
			 lp.setTarget(researchPacket.techId, (int) researchPacket.cost);
			 NetManager.getInstance().register(this,
					 act,
					 new int[] {1822});
			 break;
		 }
		 // States 23, 25, 26, 27, 28 and 29 each write one value into one cached packet and
		 // request only that packet; the matching reply chains 1830.
		 case 23:
			 longMessage = (LongMessage)msg;
			 ((GoldAmount) NetManager.getInstance()
					 .get(1813))
					 .setGold(longMessage.value);
			 NetManager.getInstance().register(this,
							 	 act,
							 	 new int[] {1813});
			 break;
		 case 25:
			 techPacket = (TechPacket)msg;
			 ((ItemStack) NetManager.getInstance()
					 .get(1815))
					 .itemCount = techPacket.techId;
			 NetManager.getInstance().register(this,
					 act,
					 new int[] {1815});
			 break;
		 case 26:
			 techPacket = (TechPacket)msg;
			 ((FoodAmount) NetManager.getInstance()
					 .get(1814))
					 .setFood(techPacket.techId);
			 NetManager.getInstance().register(this,
					 act,
					 new int[] {1814});
			 break;
		 case 27:
			 techPacket = (TechPacket)msg;
			 ((NameAndScore) NetManager.getInstance()
					 .get(1816))
					 .score = techPacket.techId;
			 NetManager.getInstance().register(this,
					 act,
					 new int[] {1816});
			 break;
		 case 28:
			 choiceMessage = (EventChoiceMessage)msg;
			 ((CityLevel) NetManager.getInstance()
					 .get(1818))
					 .setCityId(choiceMessage.value);
			 NetManager.getInstance().register(this,
					 act,
					 new int[] {1818});
			 break;
		 case 29:
			 choiceMessage = (EventChoiceMessage)msg;
			 ((TimeStamp) NetManager.getInstance()
					 .get(1817))
					 .setTimestamp(choiceMessage.value);
			 NetManager.getInstance().register(this,
					 act,
					 new int[] {1817});
			 break;
		 // States 31, 32, 35 and 54 load the cached 10002 action packet from the stored message
		 // before requesting it.
		 case 31:
			 currentState = 31;
			 armyMessage = (ArmyMessage)msg;
			 ((ActionPacket) NetManager.getInstance()
					 .get(10002))
					 .applyState(armyMessage.event);
			 NetManager.getInstance().register(this,
					 act,
					 new int[] {10002});
			 break;
		 // State 32 also requests 206, whose reply reopens the army page and reports a failed
		 // action.
		 case 32:
			 selectionMessage = (GarrisonMessage)msg;
			 ((ActionPacket) NetManager.getInstance()
					 .get(10002))
					 .applyState(selectionMessage.event);
			 NetManager.getInstance().register(this,
					 act,
					 new int[] {10002, 206});
			 break;
		 case 35:
			 buildingMessage = (BuildingPacket)msg;
			 ((ActionPacket) NetManager.getInstance()
					 .get(10002))
					 .applyState(buildingMessage.building);
			 NetManager.getInstance().register(this,
					 act,
					 new int[] {10002});
			 break;
		 // State 36 keys the 1804 packet by station id; its reply chains to 1801, which confirms
		 // the save.
		 case 36:
			 stationPacket = (StationPacket)msg;
			 ((TagListPacket) NetManager.getInstance()
					 .get(1804))
					 .setTagKey(stationPacket.stationId);
			 NetManager.getInstance().register(this,
					 act,
					 new int[] {1804});
			 break;
		 // States 40 and 42 copy time and duration into their record packet and request it with
		 // 3001 and 1802; the 1802 reply reads that record's result code, and 3001 falls to the
		 // default reply branch.
		 case 40: {
			 act.showOverlay();
			 currentState = 40;
			 timeMessage = (TypedTimeMessage) msg;
			 RechargeRecord refreshData = 
					 (RechargeRecord)
					 NetManager.getInstance().get(1823);
			 refreshData.currentScore = timeMessage.time;
			 refreshData.bestScore = timeMessage.duration;
			 NetManager.getInstance().register(this,
					 act,
					 new int[] {1823, 3001, 1802});
			 break;
		 }
		 case 42: {
			 act.showOverlay();
			 currentState = 42;
			 timeMessage = (TypedTimeMessage) msg;
			 ConsumeRecord refreshLuaData = 
					 (ConsumeRecord)
					 NetManager.getInstance().get(1824);
			 refreshLuaData.orderId = timeMessage.time;
			 refreshLuaData.amount = timeMessage.duration;
			 NetManager.getInstance().register(this,
					 act,
					 new int[] {1824, 3001, 1802});
			 break;
		 }
		 // The building name goes into the action packet too, and the 206 reply later formats it
		 // into the result text.
		 case 54:
			 amountMessage = (BuildingPacket)msg;
			 ((ActionPacket) NetManager.getInstance()
					 .get(10002))
					 .applyStateWithArgs(amountMessage.building, amountMessage.buildingName);
			 NetManager.getInstance().register(this,
					 act,
					 new int[] {10002});
			 break;
		 // State 79 assigns flag and value into the 1122 packet; its reply clears the cached team
		 // list.
		 case 79:
			 flagPacket = (FlagPacket)msg;
			 ((AssignPacket) NetManager.getInstance()
					 .get(1122))
					 .assign(flagPacket.flag,
							 flagPacket.value);
			 NetManager.getInstance().register(this,
					 act,
					 new int[] {1122});
			 break;
		 // flag (the pay type) and slot (the cost) stay in scheduleMessage because the 1129 reply
		 // uses them to adjust the cached coins.
		 case 80:
			 scheduleMessage = (ScheduleMessage)msg;
			 ((PositionPacket) NetManager.getInstance()
					 .get(1129))
					 .setState(scheduleMessage.time,
							 scheduleMessage.flag,
							 scheduleMessage.slot,
							 scheduleMessage.count);
			 NetManager.getInstance().register(this,
					 act,
					 new int[] {1129});
			 break;
		 // State 81 sets the 524 packet from time, flag and count; its reply chains 523.
		 case 81:
			 timedMessage = (TimedMessage)msg;
			 ((StatePacket) NetManager.getInstance()
					 .get(524))
					 .setState(timedMessage.time,
							 timedMessage.flag,
							 timedMessage.count);
			 NetManager.getInstance().register(this,
					 act,
					 new int[] {524});
			 break;
		 // State 82 requests 2102 and 307 together; only the 307 reply has a branch.
		 case 82: {
			 tradePacket = (TradePacket)msg;
			 ((MixedPacket) NetManager.getInstance()
					 .get(307))
					 .setPos(tradePacket.gold,
							 tradePacket.food);
			 // The 2102 target is the player's own id and name from the cached 206 state.
			 PlayerInfoPacket activeModule = 
					 (PlayerInfoPacket)
					 NetManager.getInstance().get(2102);
			 GameStatePacket gs = 
					 (GameStatePacket)
					 NetManager.getInstance().get(206);
			 activeModule.setTarget(gs.serverTime,
					 gs.region);
			 NetManager.getInstance().register(this,
					 act,
					 new int[] {2102, 307});
			 break;
		 }
		 // Only time is used, as the 1825 timestamp.
		 case 92:
			 extraTimeMessage = (TypedTimeMessage) msg;
			 ((TimeStampPacket) NetManager.getInstance()
					 .get(1825))
					 .timestamp = extraTimeMessage.time;
			 act.showOverlay();
			 // The 1825 reply chains 1830, and the 1802 reply refreshes the current page.
			 NetManager.getInstance().register(this, 
					 act, 
					 new int[] {1825, 3001, 1802});
			 break;
		 default:
			 break;
		 }
	}
}
