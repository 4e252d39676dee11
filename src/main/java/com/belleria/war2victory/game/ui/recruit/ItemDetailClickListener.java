/*
 * On click, opens an ItemDetailDialog2 for the ItemDetailDialog's item and passes that dialog
 * along.
 */
package com.belleria.war2victory.game.ui.recruit;

import android.view.View;

/**
 * 物品详情点击处理器
 */
final class ItemDetailClickListener implements View.OnClickListener {

    final ItemDetailDialog dialog;

    ItemDetailClickListener(ItemDetailDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        new ItemDetailDialog2(dialog.getContext(), dialog,
                dialog.item).restore();
    }

}
