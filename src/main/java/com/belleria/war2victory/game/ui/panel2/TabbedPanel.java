/*
 * Builds a tab page whose tabs depend on ResourceCheck.getAvailableCount, which is kept in mode. A
 * count of -1 gives a state tab and a hero tab; otherwise packets 901 and 953 decide between a
 * lone summary tab and seven tabs. Page objects are kept in fields and reused when refresh sees
 * the count change and rebuilds the tabs.
 */
package com.belleria.war2victory.game.ui.panel2;

import android.content.Context;

import com.belleria.war2victory.StringIds2;
import com.belleria.war2victory.game.check.ResourceCheck;
import com.belleria.war2victory.game.timer2.GameTimer;
import com.belleria.war2victory.game.ui.page.TabPage;
import com.belleria.war2victory.net.NetManager;
import com.belleria.war2victory.net.message.ExtendedDetailMessage;
import com.belleria.war2victory.net.message.MapEntry;
import com.belleria.war2victory.net.message.MapInfoMessage;

public final class TabbedPanel extends TabPage implements TableData {

	/**
	 * New panel.<br>
	 * 新面板.<br>
	 */
	public TabbedPanel(Context context) {
		super(context, null);
		this.context = context;
		// context and mode must be set before buildTabs, which reads both.
		this.mode = ResourceCheck.getAvailableCount();
		buildTabs();
		setTitleRes(StringIds2.tabbedPanelTitle);
		setRecordId(13000);
		build();
	}

	/**
	 * Creates tabs.<br>
	 * 建立分頁.<br>
	 */
	private void buildTabs() {
		if (heroPage == null) {
			heroPage = new MainPanel(context);
		}
		if (mode == -1) {
			if (statePage == null) {
				statePage = new SummaryTabPanel(context);
			}
			addPage(statePage);
			addPage(heroPage);
		} else {
			MapInfoMessage mapInfoMessage = (MapInfoMessage) NetManager
					.getInstance().getPacket(901);
			// The first map object decides the layout, so packet 901 must hold at least one
			// object.
			MapEntry mapData = (MapEntry) mapInfoMessage.objects.get(0);
			ExtendedDetailMessage detailMessage = (ExtendedDetailMessage) NetManager
					.getInstance().getPacket(953);
			if (summaryPage == null) {
				summaryPage = new MainTabPanel2(context);
			}
			// flag2 1 with detail kind 0, 4 or 5 shows only the summary tab; any other case shows
			// all seven tabs in a fixed order.
			if (mapData.flag2 == 1
					&& (detailMessage.kind == 0 || detailMessage.kind == 4 || detailMessage.kind == 5)) {
				addPage(summaryPage);
			} else {
				if (buildPage == null) {
					buildPage = new ActionTabPanel(context);
				}
				if (techPage == null) {
					techPage = new ListPanel2(context);
				}
				if (armyPage == null) {
					armyPage = new SecondaryPanel(context);
				}
				if (mapPage == null) {
					mapPage = new TabbedListPanel(context);
				}
				addPage(buildPage);
				addPage(techPage);
				addPage(armyPage);
				addPage(heroPage);
				addPage(summaryPage);
				addPage(mapPage);
				// This last tab is created anew on each build, unlike the cached pages.
				addPage(new MainTabPanel(getContext()));
			}
		}
	}

	private ActionTabPanel buildPage;

	private ListPanel2 techPage;

	private SecondaryPanel armyPage;

	private MainPanel heroPage;

	private SummaryTabPanel statePage;

	private TabbedListPanel mapPage;

	private MainTabPanel2 summaryPage;

	private Context context;

	@Override
	public final void refresh() {
		// Tabs are rebuilt only when the count differs from the stored mode; either way the
		// current page refreshes afterwards.
		if (ResourceCheck.getAvailableCount() != mode) {
			mode = ResourceCheck.getAvailableCount();
			clearPages();
			buildTabs();
		}
		getCurrentPage().refresh3();
	}

	/** Mode.<br>
	 * 模式.<br>
	 */
	private int mode;

	@Override
	public final void onTransitionEnd() {
		// The alliance list tab leaves the game timer with the page (none when mode is -1); a
		// page opened again is new and registers its own when the tab shows.
		GameTimer.getInstance().deleteObserver(summaryPage);
	}
}
