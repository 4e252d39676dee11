/*
 * Reacts to game network replies by message type. A 206 reply carrying a new GameConfig.expireTime
 * sends three request batches back to this handler. Failed 501, 502 or 503 replies set
 * BaseMapView.paused, while successful ones refresh the info panel or reload the map views. Other
 * handled types refresh tool bar items, pick the top background or load notices.
 */
package com.belleria.war2victory.activity;

import com.belleria.war2victory.game.guide.GuideOverlay;
import com.belleria.war2victory.game.map.BaseMapView;
import com.belleria.war2victory.game.notice.ResourceTicker;
import com.belleria.war2victory.game.ui.page.BasePage;
import com.belleria.war2victory.game.ui.panel.PanelManager;
import com.belleria.war2victory.game.ui.toolsbar.ToolsBarPanel;
import com.belleria.war2victory.io.ProgressListener;
import com.belleria.war2victory.net.GameConfig;
import com.belleria.war2victory.net.NetManager;
import com.belleria.war2victory.net.NetRequest;
import com.belleria.war2victory.net.ResultListener;
import com.belleria.war2victory.io.packet.slotpacket.FlagPacket;
import com.belleria.war2victory.network.protocol.message.IntListPacket;
import com.belleria.war2victory.network.protocol.message.StatusPacket;
import com.belleria.war2victory.io.net.game.ModePacket;
import com.belleria.war2victory.net.roster.IndexedEntry;
import com.belleria.war2victory.net.roster.IndexedListPacket;

/**
 * 游戏消息处理器
 */
public final class GameStateMessageHandler implements ResultListener,
		ProgressListener {

	@Override
	public final void onResult(final NetRequest request) {
		switch (request.messageType) {
		case 206:
			// 数据变化时重新请求各项数据
			if (BaseMapView.frameTime != GameConfig.expireTime) {
				// Recording the value before sending means a later 206 with the same expireTime
				// sends nothing.
				BaseMapView.frameTime = GameConfig.expireTime;
				NetManager.getInstance().send(this, this,
						new int[] { 502, 503 });
				NetManager.getInstance().send(this, this,
						new int[] { 601, 530, 513, 1101, 20001, 1201, 715,
								704, 714, 602 });
				NetManager.getInstance().send(this, this,
						new int[] { 812, 1830, 1207, 810 });
			}
			break;
		case 501:
			// A non-1 code only sets the paused flag and skips the refresh, and this handler never
			// sets the flag back to false.
			if (request.resultCode != 1) {
				BaseMapView.paused = true;
				break;
			}
			GameActivity.activeInstance.updateInfoPanel();
			break;
		case 502:
			if (request.resultCode != 1) {
				BaseMapView.paused = true;
				break;
			}
			GameActivity.activeInstance.getGameSession().getWildernessView()
					.reload();
			GameActivity.activeInstance.getGameSession().getWildernessView()
					.refresh();
			break;
		case 503:
			if (request.resultCode != 1) {
				BaseMapView.paused = true;
				break;
			}
			GameActivity.activeInstance.getGameSession().getResourceZoneView()
					.reload();
			GameActivity.activeInstance.getGameSession().getResourceZoneView()
					.refresh();
			break;
		case 513:
			ResourceTicker.getInstance().loadConfig();
			break;
		case 1001:
			if (request.resultCode == 1) {
				final StatusPacket statusPacket = (StatusPacket) request;
				// A non-zero status refreshes tool item 6 unless a guide is active or the page
				// code is 14, and it requests 1830. Status 2 also highlights item 15, the one animated item
				// that no other status names.
				if (statusPacket.status != 0) {
					if (!GuideOverlay.isActive()) {
						final BasePage basePage = BasePage.getCurrent();
						// With no current page the code becomes -1, which never equals 14, so item
						// 6 is refreshed.
						if ((basePage != null ? basePage.getResultCode() : -1) != 14) {
							ToolsBarPanel.getInstance().refreshItem(6);
						}
					}
					NetManager.getInstance().send(null, this,
							new int[] { 1830 });
				}
				if (statusPacket.status == 2) {
					ToolsBarPanel.getInstance().refreshItem(15);
				}
			}
			break;
		case 1007: {
			// 取列表中的最小值
			final IntListPacket listPacket = (IntListPacket) request;
			// Starting at 100 caps the result, so an empty list or only values of 100 or more
			// leave 100 and set nothing. For example, 5, 1, 3 gives 1 and calls
			// setTopBackground(1), while 4, 7 gives 4, which is above 2, so nothing happens.
			int minValue = 100;
			for (int i = 0; i < listPacket.count; i++) {
				final int value = (Integer) listPacket.values.get(i);
				if (value < minValue) {
					minValue = value;
				}
			}
			if (minValue <= 2) {
				GameActivity.activeInstance.setTopBackground(minValue);
			}
			break;
		}
		case 1144:
			if (request.resultCode == 1
					&& ((ModePacket) request).getMode() == 1) {
				ToolsBarPanel.getInstance().refreshItem(7);
			}
			break;
		case 2005:
			// Success and an inactive guide are checked before the FlagPacket cast runs. A current
			// page code of 15 then blocks the refresh of item 8.
			if (request.resultCode == 1 && !GuideOverlay.isActive()
					&& ((FlagPacket) request).flag == 1) {
				final BasePage basePage = BasePage.getCurrent();
				if ((basePage != null ? basePage.getResultCode() : -1) != 15) {
					ToolsBarPanel.getInstance().refreshItem(8);
				}
			}
			break;
		case 10006:
			GameActivity.activeInstance.dataCache.loadAllNotices();
			break;
		case 10007: {
			final IndexedListPacket listPacket = (IndexedListPacket) request;
			final int size = listPacket.entries.size();
			for (int i = 0; i < size; i++) {
				final IndexedEntry entry = (IndexedEntry) listPacket.entries.get(i);
				if ((entry.kind == 1 || entry.kind == 2) && entry.value == 1) {
					// Index 4 is the fifth entry of the list, which goes to checkFifthItem instead
					// of the item 5 refresh.
					if (i == 4) {
						ToolsBarPanel.getInstance().checkFifthItem();
					} else if (PanelManager.getCurrent() == null
							|| !GuideOverlay.isActive()) {
						// Only a guide running while PanelManager has a current panel skips this.
						// Each matching entry refreshes again, so two matches refresh item 5 twice
						// unless page 29 or 38 is current.
						final BasePage basePage = BasePage.getCurrent();
						final int pageId;
						if (basePage != null) {
							pageId = basePage.getResultCode();
						} else {
							pageId = -1;
						}
						if (pageId != 29 && pageId != 38) {
							ToolsBarPanel.getInstance().refreshItem(5);
						}
					}
				}
			}
			break;
		}
		default:
			break;
		}
	}

	/**
	 * Progress reports are ignored here; the method exists to satisfy ProgressListener.
	 */
	@Override
	public final void onProgress(final int percent) {
	}
}
