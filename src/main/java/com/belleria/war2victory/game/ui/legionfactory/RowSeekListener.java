/*
 * Copies each RangeSlider value into its FactoryRow's count and shows that count in the row's
 * count text.
 */
package com.belleria.war2victory.game.ui.legionfactory;

import com.belleria.war2victory.game.ui.widget.ValueListener;
import com.belleria.war2victory.util.GameUtils;

final class RowSeekListener implements ValueListener {
	final FactoryRow row;

	RowSeekListener(final FactoryRow row) {
		this.row = row;
	}

	@Override
	public final void onValueChanged(final long value) {
		// The long is cast to int; the slider's upper bound is the snapshot's gold.
		row.count = (int) value;
		row.countText.setText(GameUtils.formatNumberWithCommas(row.count));
	}
}
