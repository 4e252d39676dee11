/*
 * Caches the child views of one entry row of ReportListAdapter, so a recycled row can be rebound
 * without calling findViewById again.
 */
package com.belleria.war2victory.game.ui.report;

import android.widget.Button;
import android.widget.TextView;

import com.belleria.framework.view.CallBackImageView;

final class ItemViewHolder {
	CallBackImageView icon;
	TextView summaryText;
	TextView detailText;
	TextView titleText;
	Button leftButton;
	Button rightButton;
	final ReportListAdapter outer;

	ItemViewHolder(ReportListAdapter adapter) {
		this.outer = adapter;
	}
}
