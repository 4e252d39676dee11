/*
 * Opens a JumpToRecordDialog bound to the RecordTabPanel's listAdapter, so the dialog can select
 * the found row. The listAdapter is assigned in createTabContent, which must have run first.
 */
package com.belleria.war2victory.game.ui.pager;

import android.view.View;

import com.belleria.war2victory.game.ui.panel.PanelManager;

final class OpenJumpDialogListener2 implements View.OnClickListener {
    final RecordTabPanel owner;

    OpenJumpDialogListener2(RecordTabPanel panel) {
        this.owner = panel;
    }

    @Override
    public final void onClick(View v) {
        PanelManager.show(this.owner.getContext(), new JumpToRecordDialog(
                this.owner.getContext(), this.owner.listAdapter));
    }
}
