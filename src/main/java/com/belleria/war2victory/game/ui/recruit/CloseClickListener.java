package com.belleria.war2victory.game.ui.recruit;

import android.view.View;

/**
 * 关闭点击处理器
 */
final class CloseClickListener implements View.OnClickListener {

    final ItemDetailDialog dialog;

    CloseClickListener(ItemDetailDialog dialog) {
        this.dialog = dialog;
    }

    /**
     * Same call as DismissClickListener: both go to onPrimaryClick.
     */
    @Override
    public final void onClick(View v) {
        dialog.onPrimaryClick();
    }

}
