/*
 * Jumps the record tab to the page that holds recordData's total. It sets that page as the
 * request's level and sends the request with a new PageJumpCallback that carries the total.
 */
package com.belleria.war2victory.game.ui.pager;

import android.view.View;

import com.belleria.war2victory.activity.GameActivity;
import com.belleria.war2victory.net.NetManager;

final class PageJumpClickListener implements View.OnClickListener {
    final RecordTabPanel owner;

    PageJumpClickListener(RecordTabPanel panel) {
        this.owner = panel;
    }

    @Override
    public final void onClick(View v) {
        int level = this.owner.recordData.getTotal();
        // Ten records per page.
        int pageCount = (level / 10) + ((level % 10 > 0 ? 1 : 0));
        // For example, a total of 37 gives page 3 + 1 = 4, and a total of 30 gives page 3.
        this.owner.recordData.setLevel(pageCount);
        GameActivity.activeInstance.showOverlay();
        NetManager.getInstance().send(new PageJumpCallback(this, level),
                GameActivity.activeInstance,
                new int[] { this.owner.recordData.messageType });
    }
}
