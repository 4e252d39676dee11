/*
 * Asks the server for a type 2116 list described by an Offer and, on reply, either shows a text
 * saying there is nothing to list or opens a RecordListPanel. execute() shows the overlay, fills
 * the packet handed out by NetManager and sends it with this object as the callback. onResult()
 * receives the reply and hides the overlay both on the error path and after a 2116 reply. For list
 * types 0, 1, 4 and 7 the panel gets a click listener that forwards the picked row; types 3 and 8
 * open a panel without one.
 */
package com.belleria.war2victory.game.trade.handler;

import com.belleria.war2victory.StringIds2;
import com.belleria.war2victory.activity.GameActivity;
import com.belleria.war2victory.city2.CityDataMessage;
import com.belleria.war2victory.game.control.RetryTask;
import com.belleria.war2victory.game.trade.model2.Offer;
import com.belleria.war2victory.game.ui.dialog.TextDialog;
import com.belleria.war2victory.game.ui.panel.PanelManager;
import com.belleria.war2victory.game.ui.pager.RecordListPanel;
import com.belleria.war2victory.net.NetManager;
import com.belleria.war2victory.net.NetRequest;

public final class ListHandler implements RetryTask {
	private Offer offer;
	private NetManager net;
	private GameActivity activity;

	/**
	 * 构造列表查询器
	 */
	public ListHandler(Offer value) {
		offer = value;
		net = NetManager.getInstance();
		// The activity is captured at construction, so the overlay and dialogs go to the activity
		// that was active then, even if execute runs later.
		activity = GameActivity.activeInstance;
	}

	/**
	 * 启动请求
	 */
	@Override
	public final void execute() {
		activity.showOverlay();
		// The packet is filled in place; send is given only the type 2116 and this callback, not
		// the packet object.
		CityDataMessage request = (CityDataMessage) net.createPacket(2116);
		request.configure(offer.kind, offer.label, offer.count);
		net.send(this, activity, new int[] { 2116 });
	}

	/**
	 * 处理结果
	 * 
	 */
	@Override
	public final void onResult(NetRequest request) {
		// A resultCode of -1 stops here with the server's errorMessage, before the message type is
		// looked at.
		if (request.resultCode == -1) {
			activity.hideOverlay();
			PanelManager.show(activity,
					new TextDialog(activity, request.errorMessage));

			return;
		}

		switch (request.messageType) {
		case 2116:
			CityDataMessage message = (CityDataMessage) request;
			RecordListPanel panel = null;

			// When flagA is 0 no panel is built, and a text picked by list type is shown instead:
			// types 0 and 8 share noTroopsText, types 1, 4 and 7 share noTargetsText, and any
			// other type shows nothing.
			if (message.flagA == 0) {
				switch (message.type) {
				case 0:
					PanelManager.show(activity,
							new TextDialog(activity, StringIds2.noTroopsText));
					break;
				case 1:
					PanelManager.show(activity,
							new TextDialog(activity, StringIds2.noTargetsText));
					break;
				case 3:
					PanelManager.show(activity,
							new TextDialog(activity, StringIds2.noMembersText));
					break;
				case 4:
					PanelManager.show(activity,
							new TextDialog(activity, StringIds2.noTargetsText));
					break;
				case 7:
					PanelManager.show(activity,
							new TextDialog(activity, StringIds2.noTargetsText));
					break;
				case 8:
					PanelManager.show(activity,
							new TextDialog(activity, StringIds2.noTroopsText));
					break;
				}
			}
			else {
				byte type = message.type;
				switch (type) {
				case 0:
					// Each panel gets offer.source and the reply's type; each listener gets both
					// the panel and the reply, so a tapped position can be looked up in the
					// reply's lists.
					panel = new RecordListPanel(activity, offer.source, type,
							true);
					// 设置响应
					panel.setOnItemClickListener(new SlotClickListener(panel,
							message));

					break;
				case 1:
					panel = new RecordListPanel(activity, offer.source, type,
							true);

					// 设置响应
					panel.setOnItemClickListener(new TargetClickListener(
							message, panel));

					break;
				case 3:
					panel = new RecordListPanel(activity, offer.source, type,
							false);

					break;
				case 4:
					panel = new RecordListPanel(activity, offer.source, type,
							true);

					// 设置响应
					panel.setOnItemClickListener(new CodeClickListener(
							message, panel));

					break;
				case 7:
					panel = new RecordListPanel(activity, offer.source, type,
							true);
					panel.setOnItemClickListener(new GoodsClickListener(
							message, panel));

					break;
				case 8:
					panel = new RecordListPanel(activity, offer.source, type,
							true);

					break;
				default:
					panel = null;
					break;
				}

				panel.show();
			}

			// The overlay is hidden only after the panel or text has been shown, for both flagA
			// branches.
			activity.hideOverlay();

			break;
		}
	}
}
