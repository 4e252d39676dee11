/*
 * On each click, runs a new ArmyViewHandler built from the action tab's listener; its button is
 * bound in createTabContent.
 */
package com.belleria.war2victory.game.ui.panel2;

import android.view.View;

import com.belleria.war2victory.game.net.handler.ArmyViewHandler;

final class OpenActionFourClickListener implements View.OnClickListener
{
    final ActionTabPanel owner;

    OpenActionFourClickListener(final ActionTabPanel actionTabPanel)
    {
        owner = actionTabPanel;
    }

    @Override
    public final void onClick(final View v)
	{
		new ArmyViewHandler(owner.getListener()).execute();
	}
}
