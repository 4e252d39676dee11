/*
 * On click, selects every item in the tab's list and redraws the rows.
 */
package com.belleria.war2victory.game.ui.allocation;

import android.view.View;

final class SelectAllListener implements View.OnClickListener {
    final SelectionTab owner;

    SelectAllListener(final SelectionTab v) {
        owner = v;
    }

    @Override
    public final void onClick(final View v) {
        owner.adapter.selectAll();
    }
}
