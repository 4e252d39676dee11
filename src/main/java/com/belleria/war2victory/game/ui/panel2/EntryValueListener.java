/*
 * Slider callback for one TroopEntryView. It stores the new value, which TroopListConfirmListener
 * later sends, and shows it as plain text in the count field; for example, 25 becomes "25".
 */
package com.belleria.war2victory.game.ui.panel2;

import com.belleria.war2victory.game.ui.widget.ValueListener;

final class EntryValueListener implements ValueListener {
    final TroopEntryView owner;

    EntryValueListener(TroopEntryView troopEntryView) {
        this.owner = troopEntryView;
    }

    @Override
    public final void onValueChanged(long newValue) {
        this.owner.value = newValue;
        this.owner.countText.setText(this.owner.value + "");
    }
}
