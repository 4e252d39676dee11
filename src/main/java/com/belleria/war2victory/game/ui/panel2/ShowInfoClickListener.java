/*
 * Bound to the info button, it builds a new GridPage and shows it by itself, without going through
 * PanelManager.
 */
package com.belleria.war2victory.game.ui.panel2;

import android.view.View;

final class ShowInfoClickListener implements View.OnClickListener
{
    final ActionTabPanel owner;

    ShowInfoClickListener(final ActionTabPanel actionTabPanel)
    {
        owner = actionTabPanel;
    }

    @Override
    public final void onClick(final View v)
	{
		new GridPage(owner.context, owner.getListener()).show();
	}
}
