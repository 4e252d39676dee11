/*
 * Builds a new RemarkDialog with byte 8 on every click, in the RecordTabPanel's context and with
 * the panel's getListener() result. The dialog is shown through PanelManager.
 */
package com.belleria.war2victory.game.ui.pager;

import android.view.View;

import com.belleria.war2victory.game.ui.panel.PanelManager;

final class OpenRecordListener implements View.OnClickListener {
    final RecordTabPanel owner;

    OpenRecordListener(RecordTabPanel panel) {
        this.owner = panel;
    }

    @Override
    public final void onClick(View v) {
        PanelManager
                .show(this.owner.context, new RemarkDialog(this.owner.context,
                        (byte) 8,
                        this.owner.getListener()));
    }
}
