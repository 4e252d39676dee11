/*
 * Result listener made by PageJumpClickListener for a single request. When the message 2118 reply
 * arrives, it hides the overlay. On success it selects, in the record tab's adapter, the entry
 * whose level equals the level captured at click time and refreshes the tab. On failure it shows
 * the error text.
 */
package com.belleria.war2victory.game.ui.pager;

import com.belleria.war2victory.activity.GameActivity;
import com.belleria.war2victory.net.NetRequest;
import com.belleria.war2victory.net.ResultListener;
import com.belleria.war2victory.city2.GuildRecord;
import com.belleria.war2victory.city2.ProgressMessage;
import com.belleria.war2victory.util.DialogUtils;

import java.util.List;

final class PageJumpCallback implements ResultListener {
    final PageJumpClickListener owner;
    /**
     * The total read from recordData at the moment the button was pressed.
     */
    private final int targetLevel;

    PageJumpCallback(PageJumpClickListener owner, int level) {
        this.owner = owner;
        this.targetLevel = level;
    }

    @Override
    public final void onResult(NetRequest request) {
        switch (request.messageType) {
            case 2118:
                GameActivity.activeInstance.hideOverlay();
                if (request.resultCode == 1) {
                    List tmp = ((ProgressMessage) request)
                            .getEntries();
                    // Every matching entry sets the selection and calls refresh3, so with several
                    // matches the last one stays selected. With no match, the selection is left as
                    // it was.
                    for (int i = 0; i < tmp.size(); i++) {
                        if (((GuildRecord) tmp.get(i)).level == this.targetLevel) {
                            this.owner.owner.listAdapter.setSelectedIndex(i);
                            this.owner.owner.refresh3();
                        }
                    }
                    return;
                }
                DialogUtils.showMessage(request.errorMessage);
                return;
            default:
                return;
        }
    }
}
