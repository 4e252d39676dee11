/*
 * Lists the records a player can pick from. It reads a cached UnitFlagListPacket from NetManager,
 * keeps only units whose state is 0 or 2, and shows them through a BattleRecordAdapter. The panel
 * passes itself as the adapter's owner, so a tapped row can reach this panel's parent page and
 * navigate back from here. ReportListAdapter's select and change buttons open it.
 */
package com.belleria.war2victory.game.ui.report;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.belleria.war2victory.LayoutIds2;
import com.belleria.war2victory.StringIds2;
import com.belleria.war2victory.game.ui.ListViewFactory;
import com.belleria.war2victory.game.ui.page.BasePage;
import com.belleria.war2victory.game.ui.page.BottomBarPage;
import com.belleria.war2victory.net.NetManager;
import com.belleria.war2victory.net.packet.world.UnitFlagListPacket;
import com.belleria.war2victory.net.packet.world.UnitInfo;

import java.util.ArrayList;
import java.util.List;

/** 可选记录列表 */
public final class RecordListPanel extends BottomBarPage {
	private UnitFlagListPacket recordData;

	public RecordListPanel(Context context, BasePage owner) {
		super(context, owner);
		final int titleRes = StringIds2.panelTitle;
		this.setTitleRes(titleRes);
		// Fetched before build() is called, so the packet is at hand when the content is created.
		// The result is cast to UnitFlagListPacket.
		recordData = (UnitFlagListPacket) NetManager.getInstance().getPacket(
				1830);
		this.build();
	}

	@Override
	public View createFooterView() {
		return null;
	}

	@Override
	public void refresh() {
	}

	@Override
	public View createContentView() {
		final int layoutId = LayoutIds2.recordList;
		LinearLayout contentView = (LinearLayout) View.inflate(this
				.getContext(), layoutId, null);
		final List checkedRecords = new ArrayList();

		// 只列出状态为 0 或 2 的记录
		for (int i = 0; i < this.recordData.count; i++) {
			final UnitInfo item = (UnitInfo) this.recordData.units.get(i);
			if (item.state == 0 || item.state == 2) {
				checkedRecords.add(item);
			}
		}
		final BattleRecordAdapter adapter = new BattleRecordAdapter(getContext(),
				checkedRecords, this);
		final ListView listView = ListViewFactory.createListView(adapter);
		// The divider height is given in pixels.
		listView.setDividerHeight(8);
		contentView.addView(listView);
		return contentView;
	}

	@Override
	public void onTransitionEnd() {
	}
}
