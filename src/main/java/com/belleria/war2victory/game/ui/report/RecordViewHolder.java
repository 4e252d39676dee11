/*
 * Caches the child views of one BattleRecordAdapter row, so recycled rows skip findViewById.
 */
package com.belleria.war2victory.game.ui.report;

import android.widget.TextView;

import com.belleria.framework.view.CallBackImageView;

final class RecordViewHolder {
	CallBackImageView icon;
	TextView nameText;
	TextView levelText;
	TextView countText;
	TextView valueText;
	final BattleRecordAdapter outer;

	RecordViewHolder(BattleRecordAdapter adapter) {
		this.outer = adapter;
	}
}
