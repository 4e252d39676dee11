/*
 * Opens a new ListPanel with the panel's context and listener, passing true, and restores it when
 * clicked.
 */
package com.belleria.war2victory.game.ui.panel3;

import android.view.View;

final class OpenExchangeClickListener implements View.OnClickListener
{
    /** 外部类本身 */
    final ActionTabPanel panel;

    OpenExchangeClickListener(ActionTabPanel panel)
    {
        this.panel = panel;
    }

    @Override
    public final void onClick(View view)
    {
        new ListPanel(this.panel.getContext(), this.panel.getListener(), true).restore();
    }
}
