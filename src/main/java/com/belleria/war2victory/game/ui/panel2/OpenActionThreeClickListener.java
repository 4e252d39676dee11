/*
 * On each click, runs a new TargetTask with the action tab's listener; its button shows only in
 * state 0 or 1 when flag3 is 1.
 */
package com.belleria.war2victory.game.ui.panel2;

import android.view.View;

import com.belleria.war2victory.game.net.handler.TargetTask;

final class OpenActionThreeClickListener implements View.OnClickListener
{
    final ActionTabPanel owner;

    OpenActionThreeClickListener(final ActionTabPanel actionTabPanel)
    {
        owner = actionTabPanel;
    }

    @Override
    public final void onClick(final View v)
	{
		new TargetTask(owner.getListener()).execute();
	}
}
