/*
 * Handles the scout button like the attack one, but with message id 89: it stores a request
 * carrying the target's id, the page and the page's context on the page, then runs it through a
 * BuildingTaskAction. The page's setHandler later forwards this stored request.
 */
package com.belleria.war2victory.game.ui.panel3;

import android.view.View;

import com.belleria.war2victory.game.core.tasks.actions.BuildingTaskAction;
import com.belleria.war2victory.game.protocol.message.UnitDataMessage;

final class ScoutClickListener implements View.OnClickListener
{
    final WebPage page;
    
    ScoutClickListener(final WebPage page) {
        this.page = page;
    }
    
    public final void onClick(final View view) {
        this.page.pendingRequest = new UnitDataMessage();
        this.page.actionType = 89;
        this.page.pendingRequest.messageId = this.page.actionType;
        this.page.pendingRequest.time = this.page.targetInfo.id;
        this.page.pendingRequest.page = this.page;
        this.page.pendingRequest.context = this.page.getContext();
        new BuildingTaskAction(this.page.pendingRequest).execute();
    }
}
