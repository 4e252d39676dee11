/*
 * On each click, runs a new HeroViewHandler built from the action tab's listener; its button is
 * bound in createTabContent.
 */
package com.belleria.war2victory.game.ui.panel2;

import android.view.View;

import com.belleria.war2victory.game.net.handler.HeroViewHandler;

final class OpenActionOneClickListener implements View.OnClickListener
{
    final ActionTabPanel owner;

    OpenActionOneClickListener(final ActionTabPanel actionTabPanel)
    {
        owner = actionTabPanel;
    }

    @Override
    public final void onClick(final View v)
	{
		new HeroViewHandler(owner.getListener()).execute();
	}
}
