/*
 * Turns on the adapter's select-all flag when an adapter exists; rows become ticked as they are
 * redrawn.
 */
package com.belleria.war2victory.game.event;

import android.view.View;

final class SelectAllListener implements View.OnClickListener {
    // 全选
    SelectAllListener(ConscriptPanel owner) {
        this.owner = owner;
    }

    final ConscriptPanel owner;

    @Override
    public final void onClick(View v) {
        if (owner.adapter != null) {
            owner.adapter.selectAll();
        }
    }
}
