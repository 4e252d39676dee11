/*
 * Acts as the shared hub for the market pages: a lazily created singleton that reads cached
 * packets from NetManager by number and sends requests built on them. Readers such as getEntries,
 * getStockRecord and getOwnedCount return the current fields of those packets. Senders fill a
 * packet, show the overlay where needed, then send its message type with a result listener that
 * handles the reply. Pages register through addListener and removeListener, and each of those
 * calls asks the observer to update its registration.
 */
package com.belleria.war2victory.game.ui.market;

import android.content.Context;

import com.belleria.war2victory.activity.GameActivity;
import com.belleria.war2victory.net.NetManager;
import com.belleria.war2victory.net.ResultListener;
import com.belleria.war2victory.io.net.game.ActivityListPacket;
import com.belleria.war2victory.io.net.game.CityStatePacket;
import com.belleria.war2victory.io.net.game.DetailPacket;
import com.belleria.war2victory.io.net.game.MatchData;
import com.belleria.war2victory.io.net.game.RecordData;
import com.belleria.war2victory.io.net.game.RewardData;
import com.belleria.war2victory.io.net.game.TaskInfoPacket;
import com.belleria.war2victory.io.net.game.TaskStatePacket;
import com.belleria.war2victory.game.control.PreparableRefreshable;
import com.belleria.war2victory.game.ui.page.BasePage;
import com.belleria.war2victory.util.DialogUtils;

import java.util.ArrayList;
import java.util.List;

public final class MarketManager {
	private static MarketManager instance = null;
	/**
	 * Replaced with the active activity on every getInstance call, so it tracks whichever activity
	 * is current.
	 */
	Context context = GameActivity.activeInstance;
	List listeners = new ArrayList(2);
	/**
	 * Field initializers run before the constructor body, so observer already exists when the
	 * constructor calls refreshNow.
	 */
	PeriodicRefreshListener observer = new PeriodicRefreshListener(this, (byte)0);

	private MarketManager() {
		this.observer.refreshNow();
	}

	/**
	 * The first call builds the manager, and building it triggers an immediate refreshNow.
	 */
	public static MarketManager getInstance() {
		if (instance == null) {
			instance = new MarketManager();
		}
		instance.context = GameActivity.activeInstance;
		return instance;
	}

	/**
	 * The buy methods use action 0 and sellQuantity uses action 1. The overlay is shown before the
	 * packet is sent.
	 */
	private static void sendQuantity(int action, int quantity, ResultListener listener) {
		GameActivity.activeInstance.showOverlay();
		CityStatePacket packet = (CityStatePacket)NetManager.getInstance().getPacket(1143);
		packet.setState(action, quantity);
		int[] messageTypes = new int[1];
		messageTypes[0] = packet.messageType;
		NetManager.getInstance().send(listener, GameActivity.activeInstance, messageTypes);
	}

	/**
	 * Sends the list packet and the quantity packet in one call. The list version is set from the
	 * current rank, and the quantity state uses action 1 with the owned count. No overlay is shown
	 * here.
	 */
	static void sendListAndQuantity(ResultListener listener) {
		ActivityListPacket listPacket = (ActivityListPacket)NetManager.getInstance().getPacket(1138);
		listPacket.setVersion(getCurrentCount());
		CityStatePacket quantityPacket = (CityStatePacket)NetManager.getInstance().getPacket(1143);
		quantityPacket.setState(1, getOwnedCount());
		int[] messageTypes = new int[2];
		messageTypes[0] = listPacket.messageType;
		messageTypes[1] = quantityPacket.messageType;
		NetManager.getInstance().send(listener, GameActivity.activeInstance, messageTypes);
	}

	/**
	 * Hides the overlay shown for a request, then shows the message dialog.
	 */
	static void showMessage(String message) {
		GameActivity.activeInstance.hideOverlay();
		DialogUtils.showMessage(message);
	}

	/**
	 * Does not show the overlay itself; select shows it before calling this.
	 */
	static void sendSelection(int selection, ResultListener listener) {
		ActivityListPacket packet = (ActivityListPacket)NetManager.getInstance().getPacket(1138);
		packet.setVersion(selection);
		int[] messageTypes = new int[1];
		messageTypes[0] = packet.messageType;
		NetManager.getInstance().send(listener, GameActivity.activeInstance, messageTypes);
	}

	/**
	 * Each reader fetches the packet NetManager holds for that number at call time, so every call
	 * sees the packet's current fields.
	 */
	public static int getCurrentCount() {
		return ((ActivityListPacket)NetManager.getInstance().getPacket(1138)).getRank();
	}

	public static int getMaxCount() {
		return ((ActivityListPacket)NetManager.getInstance().getPacket(1138)).getTotal();
	}

	public static List getEntries() {
		return ((ActivityListPacket)NetManager.getInstance().getPacket(1138)).getItems();
	}

	public static RecordData getStockRecord() {
		return ((TaskStatePacket)NetManager.getInstance().getPacket(1139)).getRecord();
	}

	public static RecordData getOwnedRecord() {
		return ((TaskInfoPacket)NetManager.getInstance().getPacket(1142)).getRecord();
	}

	/**
	 * The count and level of packet 1143 serve QuantityPage as the current quantity and its
	 * maximum.
	 */
	public static int getOwnedCount() {
		return ((CityStatePacket)NetManager.getInstance().getPacket(1143)).getCount();
	}

	public static int getStockCount() {
		return ((CityStatePacket)NetManager.getInstance().getPacket(1143)).getLevel();
	}

	public static MatchData getQueueInfo() {
		return ((DetailPacket)NetManager.getInstance().getPacket(1146)).getDetail();
	}

	public final void select(int selection) {
		GameActivity.activeInstance.showOverlay();
		sendSelection(selection, new ExchangeRequestListener(this, (byte)0));
	}

	public final void buyQuantity(int quantity, BasePage parentPage) {
		sendQuantity(0, quantity, new TradeConfirmListener(this, parentPage));
	}

	/**
	 * Kind 1 first requests the detail packet for the record's id and leaves the next step to
	 * SelectTradeListener. Any other kind opens a DetailPage at once, without a request.
	 */
	public final void handleItemAction(RewardData record, BasePage parentPage) {
		boolean isDetailed;
		if (record.kind == 1)
			isDetailed = true;
		else
			isDetailed = false;
		if (isDetailed) {
			GameActivity.activeInstance.showOverlay();
			DetailPacket detailPacket = (DetailPacket)NetManager.getInstance().getPacket(1146);
			detailPacket.setId(record.id);
			int[] messageTypes = new int[1];
			messageTypes[0] = detailPacket.messageType;
			NetManager.getInstance().send(new SelectTradeListener(this, parentPage, record), GameActivity.activeInstance, messageTypes);
		} else {
			new DetailPage(this.context, parentPage, record).show();
		}
	}

	/**
	 * Duplicates are ignored, but the observer's registration is updated on every call.
	 */
	public final void addListener(PreparableRefreshable listener) {
		if (!this.listeners.contains(listener))
			this.listeners.add(listener);
		this.observer.updateObserverRegistration();
	}

	public final void buyOne(BasePage parentPage) {
		sendQuantity(0, 1, new TradeConfirmListener(this, parentPage));
	}

	public final void resetSelection() {
		// Selection 1 is sent as the list version.
		select(1);
	}

	public final void sellQuantity(int quantity) {
		// Uses action 1 with OpenDialogListener as the result handler, unlike the buy methods,
		// which use TradeConfirmListener.
		sendQuantity(1, quantity, new OpenDialogListener(this, (byte)0));
	}

	public final void removeListener(PreparableRefreshable listener) {
		// Removing a listener that is absent still updates the observer's registration.
		this.listeners.remove(listener);
		this.observer.updateObserverRegistration();
	}
}
