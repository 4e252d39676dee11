/*
 * Handles the attack button of a web page by building a request with message id 70 that carries
 * the target's id, storing it and the action type on the page, and dispatching it. The page keeps
 * both so its setHandler can later hand the same request to a message handler.
 */
package com.belleria.war2victory.game.ui.panel3;

import android.view.View;

import com.belleria.war2victory.game.core.tasks.actions.DispatchTaskAction;
import com.belleria.war2victory.game.protocol.message.UnitDataMessage;

final class AttackClickListener implements View.OnClickListener
{
    final WebPage page;
    
    AttackClickListener(final WebPage page) {
        this.page = page;
    }
    
    public final void onClick(final View view) {
        this.page.pendingRequest = new UnitDataMessage();
        this.page.actionType = 70;
        this.page.pendingRequest.messageId = this.page.actionType;
        this.page.pendingRequest.time = this.page.targetInfo.id;
        this.page.pendingRequest.page = this.page;
        new DispatchTaskAction(this.page.pendingRequest, this.page.hideActions).execute();
    }
}
