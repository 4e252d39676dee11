/*
 * Opens the next page for the item in an ItemDetailDialog when clicked: a RecruitDialog if the
 * item has subunits, otherwise an ItemActionDialog shown through PanelManager.
 */
package com.belleria.war2victory.game.ui.recruit;

import android.view.View;

import com.belleria.war2victory.game.ui.panel.PanelManager;

/**
 * 物品使用点击处理器
 */
final class ActionClickListener implements View.OnClickListener {

    final ItemDetailDialog dialog;

    ActionClickListener(ItemDetailDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        // Only the value 1 counts as having subunits; any other value takes the ItemActionDialog
        // path.
        if (dialog.item.hasSubunits == 1) {
            new RecruitDialog(dialog.getContext(), dialog, dialog.item)
                    .restore();
        } else {
            PanelManager.show(dialog.getContext(), new ItemActionDialog(
                    dialog.getContext(), dialog, dialog.item));
        }
    }

}
