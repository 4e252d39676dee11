/*
 * Turns a finished network request into a dialog, keyed by its messageType. Stage and expedition
 * replies (702, 733) show a text, open a unit list through DialogListAdapter, or ask the player to
 * confirm a paid selection. Camp replies (711) show a list, and gift and exchange replies (1837,
 * 1838) only pop a message through DialogUtils. The constructor first casts the request into the
 * packet field for its type, then a second switch reads that field, so the adapter and listeners
 * later depend on type and the field it filled. Confirming leads to tryUse, whose reply goes to
 * ResponseHandler.
 */
package com.belleria.war2victory.game.ui.recruit;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.belleria.war2victory.activity.GameActivity;
import com.belleria.war2victory.net.NetRequest;
import com.belleria.war2victory.net.NetManager;
import com.belleria.war2victory.net.packet.world.IntValuePacket;
import com.belleria.war2victory.net.packet.world.StringValuePacket;
import com.belleria.war2victory.client.net.packet.GameStatePacket;
import com.belleria.war2victory.c.b.protocol.DetailMessage;
import com.belleria.war2victory.c.b.protocol.ExtendedMessage;
import com.belleria.war2victory.c.b.protocol.NamedListPacket;
import com.belleria.war2victory.c.b.protocol.SelectMessage;
import com.belleria.war2victory.c.b.protocol.SortedListPacket;
import com.belleria.war2victory.c.b.protocol.TroopRecord;
import com.belleria.war2victory.c.b.protocol.Unit;
import com.belleria.war2victory.c.b.protocol.UnitRosterPacket;
import com.belleria.war2victory.game.notice.NoticeEntry;
import com.belleria.war2victory.game.ui.dialog.ConfirmDialog;
import com.belleria.war2victory.game.ui.dialog.TextDialog;
import com.belleria.war2victory.game.ui.panel.PanelManager;
import com.belleria.war2victory.util.DialogUtils;
import com.belleria.war2victory.ColorIds;
import com.belleria.war2victory.ViewIds;
import com.belleria.war2victory.LayoutIds;
import com.belleria.war2victory.StringIds;

import java.util.ArrayList;
import java.util.List;

/**
 * 列表弹出窗口
 * 功能
 * 根据请求类型，弹出列表内容，或者判断是执行成功
 */
public final class ActionDialog extends TextDialog {

	/**
	 * Kept so DialogListAdapter can inflate rows and read color resources with the same context.
	 */
	Context dialogContext;
	
	/**
	 * DialogListAdapter switches on this value to choose which packet field supplies its rows.
	 */
	final int type; // 列表类型
	private final int status; // 执行状态
	/**
	 * True only while a 733 dialog is being built, because the constructor resets it to false on
	 * exit.
	 */
	private boolean fromMission;
	
	ExtendedMessage stageInfo;
	NamedListPacket campInfo;
	DetailMessage expeditionInfo;
	private IntValuePacket giftInfo;
	private StringValuePacket exchangeInfo;
	
	/**
	 * Set only by the three-argument constructor, so it stays null otherwise; ResponseHandler
	 * builds a TroopSnapshot from it after a successful 708 reply.
	 */
	Unit target;
	/**
	 * Set, along with ownedCount, only in the status -3 branch, and read by ConfirmClickListener
	 * when the player confirms.
	 */
	TroopRecord selected;
	int ownedCount;
	
	public ActionDialog(Context context, NetRequest request, Unit target) {
		this(context, request);
		this.target = target;
	}
	
	public ActionDialog(Context context, NetRequest request) {
		super(context);
		fromMission = false;
		dialogContext = context;
		type = request.messageType;
		status = request.resultCode;
		// A type other than these five leaves every packet field null, and the second switch
		// ignores it too, so no message is set.
		switch (type) {
		case 702:
			stageInfo = (ExtendedMessage)request;
			break;
			
		case 711:
			campInfo = (NamedListPacket)request;
			break;
			
		case 733:
			expeditionInfo = (DetailMessage)request;
			fromMission = true;
			break;
			
		case 1837:
			giftInfo = (IntValuePacket)request;
			break;
			
		case 1838:
			exchangeInfo = (StringValuePacket)request;
			break;
		}
		
		// 根据不同的返回做不同的显示
		switch (type) {
		case 702:
		case 733:
			// Status 1 is success, -1 carries a server error text, -2 means moving, and -3 asks to
			// confirm a paid selection; any other status sets nothing.
			if (status == 1) {
				GameActivity.activeInstance.hideOverlay();
				
				byte nodeType;
				StringBuilder sb = new StringBuilder();
				
				if (fromMission) {
					nodeType = expeditionInfo.mode;
				} else {
					nodeType = stageInfo.mode;
				}
				
				// Modes 0, 1 and 3 build a text, and mode 2 shows a list instead; any other mode
				// leaves the builder empty, so an empty message is set.
				switch (nodeType) {
				case 0:
					sb.append(GameActivity.activeInstance.getText(StringIds.STR_TIP_MOVE_EXPLORE));
					sb.append(GameActivity.activeInstance.getText(StringIds.STR_FUNC_DISCOVER));
					break;

				case 1:
					if (fromMission) {
						sb.append(expeditionInfo.text);
					} else {
						sb.append(stageInfo.text);
					}
					break;

				case 3:
					if (fromMission) {
						sb.append(GameActivity.activeInstance.getText(StringIds.STR_BATTLE_JUST_STARTED));
						sb.append("[")
							.append(expeditionInfo.type)
							.append(",")
							.append(expeditionInfo.flag)
							.append("]");
					} else {
						sb.append(GameActivity.activeInstance.getText(StringIds.STR_BATTLE_JUST_STARTED));
						sb.append("[")
							.append(stageInfo.level)
							.append(",")
							.append(stageInfo.kind)
							.append("]");
					}
					break;

				case 2: // 需要拿选列表
					showList(context);
					break;
				}
				
				// Mode 2 already replaced the dialog view with the list, so setting a message here
				// would be skipped text.
				if (nodeType != 2) { // 如果没有出列表，才请求显示消息
					setMessage(sb.toString());
				}
			} else if (status == -1) {
				if (fromMission) {
					setMessage(expeditionInfo.errorMessage);
				} else {
					setMessage(stageInfo.errorMessage);
				}
			} else if (status == -2) {
				setMessage(StringIds.STR_IN_MOVING);
			} else if (status == -3) {
				// Looks up the troop whose unit id equals the packet's result in the cached 714
				// list; if none matches, the name stays "" and the cost stays 0.
				SortedListPacket troopList = (SortedListPacket)NetManager.getInstance().getPacket(714);
				ArrayList<TroopRecord> allTroops = troopList.allTroops;
				
				String name = "";
				int cost = 0;
				for (int i = 0; i < allTroops.size(); i++) {
					
					if (fromMission) {
						if (expeditionInfo.result == allTroops.get(i).unit.id) {
							ownedCount = countOwned(expeditionInfo.result);
							selected = allTroops.get(i);
							name = allTroops.get(i).unit.name;
							// With posY 10, an owned count of 4 and a level of 3, the cost is (10
							// − 4) × 3 = 18.
							cost = (expeditionInfo.posY - ownedCount) * allTroops.get(i).level;
							
							break;
						}
					}
					else {
						if (stageInfo.result == allTroops.get(i).unit.id) {
							selected = allTroops.get(i);
							
							name = allTroops.get(i).unit.name;
							// For a stage reply the cost is one unit's level, with no owned count
							// taken off.
							cost = allTroops.get(i).level;
							
							break;
						}
					}
				}
				
				// 显示对话框
				String message = context.getResources().getText(StringIds.STR_SELECT_CONFIRM).toString();
				message = String.format(message, cost, name);
				// The listener receives fromMission as a copy now, so the reset at the end of the
				// constructor does not change which branch its click takes.
				DialogUtils.showClickable(message, new ConfirmClickListener(this, fromMission));
			}
			break;

		case 711:
			if (status == 1) {
				showList(context);
			} else if (status == -1) {
				setMessage(StringIds.STR_ERR_CAMP_LIST);
			}
			break;
			
		case 1837:
			if (status == 1) {
				DialogUtils.showMessageRes(StringIds.STR_GIFT_CODE_OK);
			} else {
				DialogUtils.showMessage(giftInfo.errorMessage);
			}
			break;
			
		case 1838:
			if (status == 1) {
				DialogUtils.showMessage(exchangeInfo.getText());
			} else {
				DialogUtils.showMessage(exchangeInfo.errorMessage);
			}
			break;
		}
		
		// After construction the field always reads false; later code uses the copy held by
		// ConfirmClickListener.
		fromMission = false;
	}
	
	// 获取单位拥有量
	private static int countOwned(long troopType) {
		int amount = 0;
		
		UnitRosterPacket rosterInfo = (UnitRosterPacket)NetManager.getInstance().getPacket(715);
		List items = rosterInfo.units;
		
		for (int i = 0; i < items.size(); i++) {
			Unit item = (Unit)items.get(i);
			
			if (item.id == troopType) {
				amount = item.rank;
				break;
			}
		}
		
		return amount;
	}
	
	// 显示列表
	private void showList(Context context)
	{
		// Replaces the inherited view with the list layout, which is why mode 2 skips setMessage.
		view = View.inflate(context, LayoutIds.LIST_LAYOUT, null);
		
		ListView listView = (ListView)view.findViewById(ViewIds.MAILLIST_LIST);
		listView.setBackgroundColor(context.getResources().getColor(ColorIds.LIST_ITEM_NORMAL));
		listView.setCacheColorHint(Color.TRANSPARENT);
		listView.setDividerHeight(0);
		listView.setSelector(new ColorDrawable(Color.TRANSPARENT));
		listView.setVerticalFadingEdgeEnabled(false);
		listView.setAdapter(new DialogListAdapter(this));
		listView.setBackgroundColor(Color.TRANSPARENT);
		listView.setDividerHeight(0);
		
		// 超过两项时，高度限制为两项
		if (listView.getAdapter().getCount() > 2) {
			View item = listView.getAdapter().getView(0, null, listView);
			item.measure(0, 0);
			
			ViewGroup.LayoutParams params = listView.getLayoutParams();
			
			params.height = item.getMeasuredHeight() * 2 + 15;
			
			listView.setLayoutParams(params);
		}
	}
	
	// 使用
	protected final void tryUse(TroopRecord troop, int amount, boolean isTransform) {
		// Both packets come from the NetManager cache; 708 is filled in place and then sent.
		SelectMessage selectMessage = (SelectMessage)NetManager.getInstance().getPacket(708);
		GameStatePacket gameState = (GameStatePacket)NetManager.getInstance().getPacket(206);
		
		// Only the coin balance and troop.level are compared: with 5 coins and level 8, a
		// ConfirmDialog opens and no request is sent.
		if (gameState.coins <= 0 || gameState.coins < troop.level) {
			PanelManager.show(GameActivity.activeInstance, 
					new ConfirmDialog(GameActivity.activeInstance));
			return;
		}
		
		// Copies the troop count and the requested amount into the cached 708 packet before the
		// request reads it.
		selectMessage.copyFrom(new NoticeEntry(troop.troopCount, amount, ""));
		
		GameActivity.activeInstance.showOverlay();
		// The overlay shown here is hidden by ResponseHandler on failure; the reply to 708 drives
		// the rest, and 715 refreshes the cached roster that countOwned reads.
		NetManager.getInstance().request(new ResponseHandler(this, isTransform, amount), GameActivity.activeInstance, new int[] { 708, 715 });
	}

}
