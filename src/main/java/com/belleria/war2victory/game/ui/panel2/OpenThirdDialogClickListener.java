/*
 * Bound to the attack button, it shows a new SearchPage through PanelManager; that button is
 * visible only when state is 0.
 */
package com.belleria.war2victory.game.ui.panel2;

import android.view.View;

import com.belleria.war2victory.game.ui.panel.PanelManager;

final class OpenThirdDialogClickListener implements View.OnClickListener
{
    final ActionTabPanel owner;

    OpenThirdDialogClickListener(final ActionTabPanel actionTabPanel)
    {
        owner = actionTabPanel;
    }

    @Override
    public final void onClick(final View v)
	{
		PanelManager.show(owner.context, new SearchPage(owner.context));
	}
}
