/*
 * Bound to the reinforce button, it shows a new RequestPage through PanelManager; that button is
 * visible in states 0 to 3.
 */
package com.belleria.war2victory.game.ui.panel2;

import android.view.View;

import com.belleria.war2victory.game.ui.panel.PanelManager;

final class OpenFirstDialogClickListener implements View.OnClickListener
{
    final ActionTabPanel owner;

    OpenFirstDialogClickListener(final ActionTabPanel actionTabPanel)
    {
        owner = actionTabPanel;
    }

    @Override
    public final void onClick(final View v)
	{
		PanelManager.show(owner.context, new RequestPage(owner.context));
	}
}
