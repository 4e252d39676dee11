/*
 * Caches the header row's views for ReportListAdapter: the title, the select button, and the
 * layout holding the chosen record's icon, name, power and change button.
 */
package com.belleria.war2victory.game.ui.report;

import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belleria.framework.view.CallBackImageView;

final class ReportViewHolder {
	RelativeLayout layout;
	TextView subtitleText;
	TextView infoText;
	Button actionButton;
	TextView titleText;
	CallBackImageView icon;
	Button button;
	final ReportListAdapter outer;

	ReportViewHolder(ReportListAdapter adapter) {
		this.outer = adapter;
	}
}
