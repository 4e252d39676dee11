/*
 * Opens a new ArmyListPanel with the panel's context and listener and restores it when clicked.
 */
package com.belleria.war2victory.game.ui.panel3;

import android.view.View;

final class OpenRepairClickListener implements View.OnClickListener
{
    /** 外部类本身 */
    final ActionTabPanel panel;

    OpenRepairClickListener(ActionTabPanel panel)
    {
        this.panel = panel;
    }

    @Override
    public final void onClick(View view)
    {
        new ArmyListPanel(this.panel.getContext(), this.panel.getListener()).restore();
    }
}
