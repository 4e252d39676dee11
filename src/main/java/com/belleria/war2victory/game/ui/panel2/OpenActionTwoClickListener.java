/*
 * On each click, runs a new ArmyRecallHandler with the action tab's listener; its button shows
 * only when the action tab's state is 0.
 */
package com.belleria.war2victory.game.ui.panel2;

import android.view.View;

import com.belleria.war2victory.game.net.handler.ArmyRecallHandler;

final class OpenActionTwoClickListener implements View.OnClickListener
{
    final ActionTabPanel owner;

    OpenActionTwoClickListener(final ActionTabPanel actionTabPanel)
    {
        owner = actionTabPanel;
    }

    @Override
    public final void onClick(final View v)
	{
		new ArmyRecallHandler(owner.getListener()).execute();
	}
}
