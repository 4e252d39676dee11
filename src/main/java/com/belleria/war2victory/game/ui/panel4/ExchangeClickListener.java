/*
 * Handles the footer button of ExchangeDialog. With records present it asks the player to confirm
 * the record under the wheel; with none it shows a fixed message.
 */
package com.belleria.war2victory.game.ui.panel4;

import android.view.View;

import com.belleria.war2victory.StringIds2;
import com.belleria.war2victory.net.packet.world.RecordEntry;
import com.belleria.war2victory.util.DialogUtils;

final class ExchangeClickListener implements View.OnClickListener {
    final ExchangeDialog dialog;
	
	ExchangeClickListener(final ExchangeDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public final void onClick(final View view) {
		// The size check guards the index lookup, because on an empty list the wheel shows only a
		// placeholder label with no record behind it.
		if (this.dialog.itemList.size() > 0) {
			final int selectedIndex = this.dialog.wheel.getCurrentItem();
			final RecordEntry record = (RecordEntry)this.dialog.itemList.get(selectedIndex);
			DialogUtils.showClickable(String.format(this.dialog.getContext().getString(StringIds2.sM), record.getRecordName()), new ConfirmClickListener(this, record));
		}
		else {
			DialogUtils.showMessageRes(StringIds2.sN);
		}
	}
}
