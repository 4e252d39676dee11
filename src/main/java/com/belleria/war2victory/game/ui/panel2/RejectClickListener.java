/*
 * Handles the reject button in TaskPage's footer. Each click asks TaskPage.sendReply to send reply
 * code 0, which first checks the deadline.
 */
package com.belleria.war2victory.game.ui.panel2;

import android.view.View;

final class RejectClickListener
    implements View.OnClickListener
{
    final TaskPage page;

    RejectClickListener(TaskPage paramTaskPage)
    {
        this.page = paramTaskPage;
    }

    @Override
    public final void onClick(View paramView)
    {
        TaskPage.sendReply(this.page, (byte)0);
    }
}
