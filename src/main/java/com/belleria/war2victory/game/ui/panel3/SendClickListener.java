/*
 * Handles the send button of a target detail page by building a message-94 request with the page's
 * record id and slot as index. It stores the request on the page so setHandler can forward it,
 * then runs a ConfirmTaskAction.
 */
package com.belleria.war2victory.game.ui.panel3;

import android.view.View;

import com.belleria.war2victory.game.core.tasks.actions.ConfirmTaskAction;
import com.belleria.war2victory.game.protocol.message.UnitDataMessage;

final class SendClickListener implements View.OnClickListener
{
    final TargetDetailPage page;
    
    SendClickListener(final TargetDetailPage page) {
        this.page = page;
    }
    
    public final void onClick(final View view) {
        this.page.request = new UnitDataMessage();
        this.page.request.messageId = 94;
        this.page.request.time = this.page.recordId;
        this.page.request.page = this.page;
        this.page.request.index = this.page.slot;
        new ConfirmTaskAction(this.page.request).execute();
    }
}
