/*
 * Takes a record number, turns it into a page of ten, and requests that page through the shared
 * message 2118. When the reply comes back, it selects the row whose level equals the typed number
 * in the given RecordListAdapter and refreshes that adapter's host. onConfirm sends the request
 * and onResult finishes the work, with this dialog as the result listener.
 */
package com.belleria.war2victory.game.ui.pager;

import android.content.Context;
import android.view.View;
import android.widget.EditText;

import com.belleria.war2victory.ViewIds;
import com.belleria.war2victory.LayoutIds2;
import com.belleria.war2victory.activity.GameActivity;
import com.belleria.war2victory.game.ui.dialog.MessageDialog;
import com.belleria.war2victory.net.NetManager;
import com.belleria.war2victory.net.NetRequest;
import com.belleria.war2victory.net.ResultListener;
import com.belleria.war2victory.city2.GuildRecord;
import com.belleria.war2victory.city2.ProgressMessage;
import com.belleria.war2victory.util.DialogUtils;

import java.util.List;

public final class JumpToRecordDialog extends MessageDialog implements
        ResultListener {
    /**
     * The typed number, kept so onResult can look for the entry with this level once the page has
     * loaded.
     */
    private long targetId;
    private int previousCount;
    private RecordListAdapter adapter;
    private EditText inputField;

    public JumpToRecordDialog(Context context, RecordListAdapter adapterRef) {
        super(context);
        this.adapter = adapterRef;
        this.view = View.inflate(context, LayoutIds2.jumpToRecordDialog, null);
        this.inputField = (EditText) this.view
                .findViewById(ViewIds.jumpInput);
        this.inputField.setImeOptions(6);
    }

    @Override
    public final void onConfirm() {
        long pageCount = 1;
        // Empty input sends nothing. Non-numeric input makes parseLong throw, and the method
        // returns without sending.
        if (!this.inputField.getText().toString().equals("")) {
            this.targetId = 1;
            try {
                this.targetId = Long.parseLong(this.inputField.getText()
                        .toString());
            } catch (Exception e) {
                return;
            }
            // Ten records per page; clamp the page into the valid range.
            pageCount = (this.targetId / 10)
                    + ((this.targetId % 10 > 0 ? 1 : 0));
            ProgressMessage progress = (ProgressMessage) NetManager.getInstance().getMessage(
                    2118);
            this.previousCount = progress.getStage();
            // Worked example: input 25 gives 2 + 1 = 3. Input 0 or any negative number gives at
            // most 0, which is raised to 1. A page above getCursor() is lowered to it.
            if (pageCount < 1) {
                pageCount = 1;
            } else if (pageCount > progress.getCursor()) {
                pageCount = progress.getCursor();
            }
            progress.setLevel((int) pageCount);
            GameActivity.activeInstance.showOverlay();
            // The request goes out with progress's own messageType, and the reply comes back to
            // onResult because this dialog is passed as the listener.
            NetManager.getInstance().send(this, GameActivity.activeInstance,
                    new int[] { progress.messageType });
        }
    }

    @Override
    public final void onResult(NetRequest request) {
        switch (request.messageType) {
            case 2118:
                if (request.resultCode == 1) {
                    List entries = ((ProgressMessage) request)
                            .getEntries();
                    // The selection ends at the index of the first entry whose level equals
                    // targetId, or at -1 when none does. For example, targetId 25 on a page with
                    // levels 21..30 selects index 4.
                    adapter.setSelectedIndex(-1);
                    for (int i = 0; i < entries.size(); i++) {
                        if (((GuildRecord) entries.get(i)).level == targetId) {
                            this.adapter.setSelectedIndex(i);
                            break;
                        }
                        adapter.setSelectedIndex(-1);
                    }
                    // The host is refreshed so the list redraws with the new highlight, and then
                    // the overlay shown in onConfirm is hidden.
                    adapter.getHost().refresh();
                    GameActivity.activeInstance.hideOverlay();
                    return;
                }
                // On a failed result, the error text is shown instead.
                DialogUtils.showMessage(request.errorMessage);
                return;
            default:
                return;
        }
    }
}
