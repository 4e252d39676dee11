/*
 * Handles confirm on the page-jump input. It parses the typed number and, when it names a valid
 * other page, requests that page with message 102 through a transfer task. In every case it then
 * clears the input and returns the pager to its normal layout.
 */
package com.belleria.war2victory.game.ui.panel3;

import android.view.View;

import com.belleria.war2victory.network.protocol.message.FormationPacket;
import com.belleria.war2victory.game.core.tasks.actions.TransferTaskAction;
import com.belleria.war2victory.game.notice.Counter;
import com.belleria.war2victory.util.GameUtils;

final class PageJumpClickListener implements View.OnClickListener
{
    /** 外部类本身 */
    final PagedTabPanel panel;

    /** 当前分页数据 */
    private final FormationPacket   pageData;

    PageJumpClickListener(PagedTabPanel panel, FormationPacket pageData)
    {
        this.panel = panel;
        this.pageData = pageData;
    }

    @Override
    public final void onClick(View view)
    {
        int page = GameUtils.parseIntSafe(this.panel.pageInput.getText().toString());

        // The page must differ from the current one and lie in 1..savedMax. With savedCost 2 and
        // savedMax 5, input 2 or 6 sends nothing and input 4 requests page 4.
        if (page != this.pageData.savedCost && page > 0 && page <= this.pageData.savedMax)
        {
            this.panel.state.messageId = 102;

            Counter counter = new Counter(page);
            this.panel.state.counter = counter;
            this.panel.state.counter.kind = 2;
            this.panel.state.page = this.panel.getListener();
            this.panel.state.index = 2;

            new TransferTaskAction(this.panel.state).execute();
        }

        // The reset runs whether or not a request was sent, so an invalid number just closes the
        // input.
        this.panel.pageInput.setText("");
        this.panel.pageButton.setVisibility(View.VISIBLE);
        this.panel.pageLabel.setVisibility(View.VISIBLE);
        this.panel.prevButton.setVisibility(View.VISIBLE);
        this.panel.nextButton.setVisibility(View.VISIBLE);
        this.panel.pageInput.setVisibility(View.GONE);
        this.panel.confirmButton.setVisibility(View.GONE);
        this.panel.cancelButton.setVisibility(View.GONE);
        this.panel.inputMode = false;
    }
}
