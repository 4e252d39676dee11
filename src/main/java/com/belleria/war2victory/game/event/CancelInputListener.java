/*
 * Leaves manual count entry by having the panel restore its stepper controls and hide the input
 * field.
 */
package com.belleria.war2victory.game.event;

import android.view.View;

final class CancelInputListener implements View.OnClickListener {
    // 取消输入
    CancelInputListener(ConscriptPanel owner) {
        this.owner = owner;
    }

    final ConscriptPanel owner;

    @Override
    public final void onClick(View v) {
        owner.resetView();
    }
}
