/*
 * Click handler for one record row: it marks the row's entry as selected in the cached 0x3FF
 * message and sends that message, and RecordActionResultHandler opens a dialog on success.
 */
package com.belleria.war2victory.game.ui.panel2;

import android.view.View;

import com.belleria.war2victory.activity.GameActivity;
import com.belleria.war2victory.net.NetManager;
import com.belleria.war2victory.net.message.ItemEntry;
import com.belleria.war2victory.net.message.TitleListMessage;

final class RecordActionClickListener implements View.OnClickListener {

    final RecordListAdapter owner;

    private final ItemEntry item;

    RecordActionClickListener(final RecordListAdapter adapter, final ItemEntry item3) {

        owner = adapter;

        item = item3;
    }

    @Override
    public final void onClick(final View view) {

        final TitleListMessage message = (TitleListMessage) NetManager.getInstance().getPacket(
                0x3FF);

        // The entry's itemId, the same value the adapter uses as row id, is what is sent as the
        // selected index.
        message.setSelectedIndex(item.itemId);

        GameActivity.activeInstance.showOverlay();

        NetManager.getInstance().send(new RecordActionResultHandler(this),
                GameActivity.activeInstance, new int[] {
                        message.messageType
                });
    }
}
