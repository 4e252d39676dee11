/*
 * Passes a click on the confirm button to the dialog's confirm, which sends request 1604.
 */
package com.belleria.war2victory.game.ui.selection;

import android.view.View;

final class DialogClickListener
implements View.OnClickListener {
    final SelectDialog dialog;

    DialogClickListener(SelectDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        this.dialog.confirm();
    }
}
