/*
 * Bound to the list tab's footer button, it shows a new MessageInputDialog built with mode byte 2
 * through PanelManager.
 */
package com.belleria.war2victory.game.ui.panel2;

import android.view.View;

import com.belleria.war2victory.game.ui.panel.PanelManager;

final class OpenDialogClickListener implements View.OnClickListener
{
    final ListTabPanel owner;

    OpenDialogClickListener(final ListTabPanel listTabPanel)
    {
        owner = listTabPanel;
    }

    @Override
    public final void onClick(final View v)
	{
		PanelManager.show(owner.context, new MessageInputDialog(owner.context, (byte) 2));
	}
}
