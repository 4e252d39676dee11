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
        this.page.request.actionCode = 94;
        this.page.request.recordId = this.page.recordId;
        this.page.request.callback = this.page;
        this.page.request.slot = this.page.slot;
        new ConfirmTaskAction(this.page.request).execute();
    }
}
