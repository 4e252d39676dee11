/*
 * Opens a new ListPage with the panel's context and listener and restores it when clicked.
 */
package com.belleria.war2victory.game.ui.panel3;

import android.view.View;

final class OpenPurchaseClickListener implements View.OnClickListener
{
    /** 外部类本身 */
    final ActionTabPanel panel;

    OpenPurchaseClickListener(ActionTabPanel panel)
    {
        this.panel = panel;
    }

    @Override
    public final void onClick(View view)
    {
        new ListPage(this.panel.getContext(), this.panel.getListener()).restore();
    }
}
