package com.belleria.war2victory.game.ui.recruit;

import android.view.View;

/**
 * 遣散点击处理器
 */
final class DismissClickListener implements View.OnClickListener {

    final ItemDetailDialog dialog;

    DismissClickListener(ItemDetailDialog dialog) {
        this.dialog = dialog;
    }

    /**
     * Dismissing goes through onPrimaryClick, the same call CloseClickListener makes.
     */
    @Override
    public final void onClick(View v) {
        dialog.onPrimaryClick();
    }

}
