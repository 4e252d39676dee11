/*
 * Bound to the summary tab's upgrade button, it builds a new NameInputDialog on each click and
 * shows it through PanelManager with the tab's context.
 */
package com.belleria.war2victory.game.ui.panel2;

import android.view.View;

import com.belleria.war2victory.game.ui.panel.PanelManager;

final class OpenItemDialogClickListener implements View.OnClickListener
{
    final SummaryTabPanel owner;

    OpenItemDialogClickListener(final SummaryTabPanel summaryTabPanel)
    {
        owner = summaryTabPanel;
    }

    @Override
    public final void onClick(final View v)
	{
		final NameInputDialog d = new NameInputDialog(owner.context);

		PanelManager.show(owner.context, d);
	}
}
