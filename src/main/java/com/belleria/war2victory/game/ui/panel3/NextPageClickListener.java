/*
 * Requests the next page by filling the panel's shared state with message 102, a kind-2 Counter,
 * the panel's listener and index 2, then running a transfer task.
 */
package com.belleria.war2victory.game.ui.panel3;

import android.view.View;

import com.belleria.war2victory.network.protocol.message.FormationPacket;
import com.belleria.war2victory.game.core.tasks.actions.TransferTaskAction;
import com.belleria.war2victory.game.notice.Counter;

final class NextPageClickListener implements View.OnClickListener
{
    /** 外部类本身 */
    final PagedTabPanel panel;

    /** 当前分页数据 */
    private final FormationPacket   pageData;

    NextPageClickListener(PagedTabPanel panel, FormationPacket pageData)
    {
        this.panel = panel;
        this.pageData = pageData;
    }

    @Override
    public final void onClick(View view)
    {
        this.panel.state.messageId = 102;

        // savedCost is read at click time from the packet handed over in createView; e.g.
        // savedCost 3 requests page 4.
        Counter counter = new Counter(this.pageData.savedCost + 1);
        this.panel.state.counter = counter;
        this.panel.state.counter.kind = 2;
        this.panel.state.page = this.panel.getListener();
        this.panel.state.index = 2;

        new TransferTaskAction(this.panel.state).execute();
    }
}
