/*
 * Hosts the report list and keeps its footer count in step with it. A single TimerConfig is shared
 * with the ReportListAdapter, so refresh() can reload the adapter's entries and then read the same
 * config's total for the footer. The first constructor builds a mode 1 adapter; the second builds
 * a mode 0 adapter that also carries a title and an extraId. selectRecord is the path back from
 * RecordListPanel and stores the picked record in the adapter.
 */
package com.belleria.war2victory.game.ui.report;

import android.content.Context;
import android.text.Html;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.belleria.war2victory.DrawableIds;
import com.belleria.war2victory.LayoutIds2;
import com.belleria.war2victory.StringIds2;
import com.belleria.war2victory.ViewIds;
import com.belleria.war2victory.game.timer.TimerConfig;
import com.belleria.war2victory.game.ui.ListViewFactory;
import com.belleria.war2victory.game.ui.page.BasePage;
import com.belleria.war2victory.game.ui.page.BottomBarPage;
import com.belleria.war2victory.net.packet.world.UnitInfo;
import com.belleria.war2victory.util.GameUtils;

public final class RecordSummaryPanel extends BottomBarPage {
	private ReportListAdapter adapter;
	private TextView titleText;
	private int count;
	/**
	 * Initialized in the field declaration, which runs before either constructor body, so the
	 * config already exists when it is handed to the adapter.
	 */
	private TimerConfig timerConfig = new TimerConfig();

	public RecordSummaryPanel(Context context, BasePage owner, String extra,
			int current, int total) {
		super(context, owner);
		this.adapter = new ReportListAdapter(context, extra, current, total,
				timerConfig, this);
		this.count = timerConfig.getTotal();
		this.setTitleRes(StringIds2.panelTitle);
		this.build();
	}

	public RecordSummaryPanel(Context context, BasePage owner, String extra,
			int current, int total, String title, long extraId) {
		super(context, owner);
		this.adapter = new ReportListAdapter(context, extra, current, total,
				title, timerConfig, extraId, this);
		this.count = timerConfig.getTotal();
		this.setTitleRes(StringIds2.panelTitle);
		this.build();
	}

	private void updateTitle() {
		this.count = timerConfig.getTotal();
		// For example, a total of 3 is formatted into footerCountFormat, then passed through
		// GameUtils.formatColorTags and Html.fromHtml.
		final String format = this.getContext().getText(StringIds2.footerCountFormat).toString();
		final String _text = String.format(format, this.count);
		this.titleText.setText(Html.fromHtml(GameUtils.formatColorTags(_text)));
	}

	public void selectRecord(UnitInfo record) {// 从record选择列表中选择一条后
		// setSelected only stores the record and its id; the header row shows the choice once the
		// list next redraws.
		if (this.adapter != null) {
			this.adapter.setSelected(record, record.id);
		}
	}

	@Override
	public View createFooterView() {
		final int layoutId = LayoutIds2.summaryFooter;
		View contentView = View
				.inflate(this.getContext(), layoutId, null);
		this.titleText = (TextView) contentView.findViewById(ViewIds.footerText);
		this.updateTitle();
		return contentView;
	}

	@Override
	public void refresh() {
		// The order matters: reload refreshes the shared TimerConfig before the list is notified
		// and before the footer reads its total. titleText is assigned in createFooterView, which
		// must have run before this.
		this.adapter.reload();
		this.adapter.notifyDataSetChanged();
		this.updateTitle();
	}

	@Override
	public View createContentView() {
		final ListView listView = ListViewFactory.createListView(adapter);
		listView.setDivider(this.getContext().getResources()
				.getDrawable(DrawableIds.listDivider));
		return listView;
	}

	@Override
	public void onTransitionEnd() {
	}
}
