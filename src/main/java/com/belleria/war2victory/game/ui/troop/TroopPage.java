/*
 * Single shared page for a stage node's troops, with a list tab at index 0 and a troop tab page at
 * index 1. Callers set the stage node, then call refreshStates. That call reads the hero packet,
 * reorders its ids for the grid, updates the title and record id, and refreshes both tabs. When
 * entries exist it also shows the list tab and subscribes to the game timer. Each tick counts the
 * first entry down; when it expires, the page builds a move packet and hands it to registry
 * handler 9 through its own setHandler.
 */
package com.belleria.war2victory.game.ui.troop;

import android.content.Context;
import android.view.View;

import com.belleria.war2victory.StringIds2;
import com.belleria.war2victory.activity.GameActivity;
import com.belleria.war2victory.game.timer2.GameTimer;
import com.belleria.war2victory.game.timer2.TimerIds;
import com.belleria.war2victory.game.map.StageNode;
import com.belleria.war2victory.game.notice.SystemNotice;
import com.belleria.war2victory.game.protocol.message.HandlerRegistry;
import com.belleria.war2victory.game.protocol.message.HandlerSetter;
import com.belleria.war2victory.game.protocol.message.MessageHandler;
import com.belleria.war2victory.game.protocol.message.MoveUnitPacket;
import com.belleria.war2victory.game.ui.page.TabPage;
import com.belleria.war2victory.game.units.RequirementChecks;
import com.belleria.war2victory.message.battle.HeroMessage;
import com.belleria.war2victory.message.battle.StateInfo;
import com.belleria.war2victory.net.NetManager;

import java.util.ArrayList;
import java.util.Observable;
import java.util.Observer;

public final class TroopPage extends TabPage implements HandlerSetter, Observer {
	private static TroopPage instance;
	public ArrayList states;
	/**
	 * Copied from the hero packet in refreshStates. The confirm dialogs send it as the trade
	 * amount, and update sends it as the move's fromId.
	 */
	public long power;
	
	private final GameTimer gameTimer;
	private MoveUnitPacket moveUnit;
	private boolean pending;
	public StageNode stageNode;
	private final TroopListTab listTab;
	private final TroopTabPage troopTab;
	
	private TroopPage(Context context) {
		super(context, null);
		gameTimer = GameTimer.getInstance();
		stageNode = null;
		setRecordId(21000);
		setResultCode(19);
		listTab = new TroopListTab(this);
		addPage(listTab);
		troopTab = new TroopTabPage(this);
		addPage(troopTab);
		build();
		// Tab 1, the troop tab page, is shown first; refreshStates switches to the list tab only
		// when the packet has entries.
		selectTab(1);
	}
	
	/**
	 * Created on the first call, using the active game activity as its context. Later calls return
	 * that same page.
	 */
	public static TroopPage getInstance() {
		if (instance == null) {
			instance = new TroopPage(GameActivity.activeInstance);
		}
		return instance;
	}
	
	public final void setStageNode(StageNode node) {
		stageNode = node;
		if (stageNode != null && listTab != null) {
			// Kinds 14 and 28 both use the special list title; every other kind uses the plain
			// one.
			if (stageNode.state.kind != 14 && stageNode.state.kind != 28) {
				listTab.setTextRes(StringIds2.listTitle);
			} else {
				listTab.setTextRes(StringIds2.specialListTitle);
			}
		}
	}

	@Override
	public final void setHandler(MessageHandler handler) {
		handler.handle(moveUnit);
	}

	@Override
	public final void refresh() {
		troopTab.refresh3();
		listTab.refresh3();
	}

	@Override
	public final void onTransitionEnd() {
	}

	private ArrayList statusList;

	public final void refreshStates() {
		HeroMessage heroMessage = (HeroMessage) NetManager.getInstance().getPacket(811);
		HeroMessage sequenceMessage = (HeroMessage) NetManager.getInstance().getPacket(811);
		// stageNode must already be set, because it is dereferenced here and again for the title.
		statusList = RequirementChecks.getTechStatusList(stageNode);
		ArrayList sequence = new ArrayList(statusList.size());
		// disabled entries first, then the enabled ones
		int index;
		// For example, enabled flags [true, false, true] with ids [a, b, c] give the sequence [b,
		// a, c].
		for (index = 0; index < statusList.size(); ++index) {
			if (!((SystemNotice)statusList.get(index)).enabledB) {
				sequence.add(sequenceMessage.ids.get(index));
			}
		}

		for (index = 0; index < statusList.size(); ++index) {
			if (((SystemNotice)statusList.get(index)).enabledB) {
				sequence.add(sequenceMessage.ids.get(index));
			}
		}

		sequenceMessage.sequence = null;
		sequenceMessage.sequence = sequence;
		power = heroMessage.power;
		states = heroMessage.heroes;
		int titleRes;
		if (stageNode.state.kind != 14 && stageNode.state.kind != 28) {
			setRecordId(189);
			titleRes = StringIds2.pageTitle;
		} else {
			setRecordId(21000);
			titleRes = StringIds2.specialPageTitle;
		}
		// The title becomes the page title followed, in parentheses, by the node prefix and the
		// node label.
		setTitle(getContext().getText(titleRes) + "(" + getContext().getString(StringIds2.nodeNamePrefix) + stageNode.state.label + ")");
		refresh();
		if (heroMessage.total > 0) {
			selectTab(0);
			// Registers for timer ticks, which starts the countdown in update.
			gameTimer.registerObserver(TimerIds.ID_12, instance);
		}

		pending = false;
	}

	public final View getListFirstChild() {
		return troopTab != null ? troopTab.listView.getChildAt(0) : null;
	}

	public final TroopTabPage getTroopTab() {
		return troopTab;
	}

	@Override
	public final void update(Observable observable, Object data) {
		// With no entries left, the page stops listening for ticks.
		if (states.size() <= 0) {
			gameTimer.deleteObserver(instance);
		} else {
			// counts down the first entry once per tick and sends the move when it runs out
			StateInfo first = (StateInfo)states.get(0);
			// The countdown is in milliseconds and includes zero. Starting at 2000, ticks leave
			// 1000, 0 and -1000, and the fourth tick sends the move.
			if (first.time >= 0L) {
				first.time -= 1000L;
				listTab.refreshList();
			} else {
				// pending is set and the observer removed before the dispatch, so the move is sent
				// once for this expiry.
				pending = true;
				gameTimer.deleteObserver(instance);
				long targetId = first.value;
				moveUnit = new MoveUnitPacket();
				moveUnit.fromId = power;
				moveUnit.toId = targetId;
				moveUnit.unit = stageNode;
				setHandler(HandlerRegistry.getInstance().getHandler(9));
			}
		}

	}
}
