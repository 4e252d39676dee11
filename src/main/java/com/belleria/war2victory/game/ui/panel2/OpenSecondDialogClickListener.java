package com.belleria.war2victory.game.ui.panel2;

import android.view.View;

final class OpenSecondDialogClickListener implements View.OnClickListener
{
    final ActionTabPanel owner;

    OpenSecondDialogClickListener(final ActionTabPanel actionTabPanel)
    {
        owner = actionTabPanel;
    }

    @Override
    public final void onClick(final View v)
	{
		// Bound to the transfer button, which is visible in every state. Shows ListTabPage directly.
		new ListTabPage(owner.context, owner.getListener()).show();
	}
}
