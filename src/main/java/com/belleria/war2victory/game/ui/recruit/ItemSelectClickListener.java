/*
 * Asks for confirmation before the exchange: the prompt's accept button runs
 * ItemConfirmClickListener, which sends request 1062 for ItemDetailDialog2's selected item.
 */
package com.belleria.war2victory.game.ui.recruit;

import android.view.View;

import com.belleria.war2victory.StringIds2;
import com.belleria.war2victory.util.DialogUtils;

final class ItemSelectClickListener implements View.OnClickListener {

    final ItemDetailDialog2 dialog;

    ItemSelectClickListener(ItemDetailDialog2 itemDetailDialog2) {
        this.dialog = itemDetailDialog2;
    }

    @Override
    public final void onClick(View v) {
        DialogUtils.showClickableRes(StringIds2.itemSelectConfirmPrompt, new ItemConfirmClickListener(this));
    }
}
