/*
 * Bound to the cancel button, it shows a new SimpleActionPanel through PanelManager; that button
 * is hidden only when state is 0.
 */
package com.belleria.war2victory.game.ui.panel2;

import android.view.View;

import com.belleria.war2victory.game.ui.panel.PanelManager;

final class OpenFourthDialogClickListener implements View.OnClickListener
{
    final ActionTabPanel owner;

    OpenFourthDialogClickListener(final ActionTabPanel actionTabPanel)
    {
        owner = actionTabPanel;
    }

    @Override
    public final void onClick(final View v)
	{
		PanelManager.show(owner.context, new SimpleActionPanel(owner.context));
	}
}
