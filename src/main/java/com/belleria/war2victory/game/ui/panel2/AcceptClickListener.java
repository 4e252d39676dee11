/*
 * Handles the accept button in TaskPage's footer. Each click asks TaskPage.sendReply to send reply
 * code 1, which first checks the deadline.
 */
package com.belleria.war2victory.game.ui.panel2;

import android.view.View;

final class AcceptClickListener
    implements View.OnClickListener
{
    final TaskPage page;

    AcceptClickListener(TaskPage paramTaskPage)
    {
        this.page = paramTaskPage;
    }

    @Override
    public final void onClick(View paramView)
    {
        TaskPage.sendReply(this.page, (byte)1);
    }
}
