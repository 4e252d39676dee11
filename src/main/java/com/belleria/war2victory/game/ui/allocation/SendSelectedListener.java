/*
 * When at least one id is selected, a click shows the overlay, puts mode 0 and the selected ids
 * into cached packet 1215, and subscribes the tab for 1215. SelectionTab.onResult then handles the
 * reply. With nothing selected the click does nothing.
 */
package com.belleria.war2victory.game.ui.allocation;

import android.view.View;

import com.belleria.war2victory.activity.GameActivity;
import com.belleria.war2victory.net.NetManager;
import com.belleria.war2victory.net.detail.SelectionPacket;

final class SendSelectedListener implements View.OnClickListener {
    final SelectionTab owner;

    SendSelectedListener(final SelectionTab owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(final View v) {
        if (owner.selectedIds.size() > 0) {
            // show overlay
            GameActivity.activeInstance.showOverlay();

            SelectionPacket packet = (SelectionPacket) NetManager
                    .getInstance().getPacket(1215);
            // Mode 0 is what makes onResult show the fixed sent message on success.
            packet.setModeAndIndexes((byte) 0, owner.selectedIds);

            NetManager.getInstance()
                    .subscribe(
                            owner,
                            GameActivity.activeInstance,
                            new int[] {1215});
        }
    }

}
