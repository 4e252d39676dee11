/*
 * Opens a RecruitDetailDialog for the ItemDetailDialog's item, passing that dialog along as well.
 */
package com.belleria.war2victory.game.ui.recruit;

import android.view.View;

/**
 * 信息点击处理器
 */
final class InfoClickListener implements View.OnClickListener {

    final ItemDetailDialog dialog;

    InfoClickListener(ItemDetailDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        new RecruitDetailDialog(dialog.getContext(), dialog,
                dialog.item).restore();
    }

}
