/*
 * Stores a row checkbox's state in the adapter's checked array, at the row position that getView
 * put in the checkbox tag.
 */
package com.belleria.war2victory.game.event;

import android.widget.CompoundButton;

final class CheckChangeListener implements CompoundButton.OnCheckedChangeListener {
    // 设置选中
    CheckChangeListener(ItemAdapter adapter) {
        this.adapter = adapter;
    }

    final ItemAdapter adapter;

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        adapter.checked[(Integer) buttonView.getTag()] = isChecked;

        // Unticking any row turns select-all off, so the next getView doesn't tick every row
        // again.
        if (!isChecked) {
            adapter.selectAll = false;
        }
    }
}
