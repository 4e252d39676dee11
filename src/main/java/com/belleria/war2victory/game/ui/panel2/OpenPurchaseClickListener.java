/*
 * Bound to the summary title row's open button, it runs a new InitTask and uses no data from the
 * summary panel.
 */
package com.belleria.war2victory.game.ui.panel2;

import android.view.View;

import com.belleria.war2victory.game.net.handler.InitTask;

final class OpenPurchaseClickListener implements View.OnClickListener
{
    final SummaryTabPanel owner;

    OpenPurchaseClickListener(final SummaryTabPanel summaryTabPanel)
    {
        owner = summaryTabPanel;
    }

    @Override
    public final void onClick(final View v)
	{
		new InitTask().execute();
	}
}
