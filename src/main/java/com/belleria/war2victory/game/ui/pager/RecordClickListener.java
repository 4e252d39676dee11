/*
 * Click handler for a mode-8 row that asks the server for one GuildRecord's details. It writes the
 * record's id and name into the 2102 packet, then shows the overlay and sends the request.
 */
package com.belleria.war2victory.game.ui.pager;

import android.view.View;

import com.belleria.war2victory.activity.GameActivity;
import com.belleria.war2victory.net.NetManager;
import com.belleria.war2victory.city2.GuildRecord;
import com.belleria.war2victory.city2.PlayerInfoPacket;

final class RecordClickListener implements View.OnClickListener {
    final RecordAdapter adapter;
    private final GuildRecord record;

    RecordClickListener(RecordAdapter adapter, GuildRecord record) {
        this.adapter = adapter;
        this.record = record;
    }

    @Override
    public final void onClick(View view) {
        ((PlayerInfoPacket) NetManager.getInstance().getMessage(2102)).setTarget(this.record.id, this.record.name);
        GameActivity.activeInstance.showOverlay();
        // The owning panel is passed with the request, and its onResult handles the 2102 reply.
        NetManager.getInstance().sendRequest(this.adapter.panel, GameActivity.activeInstance, new int[]{2102});
    }
}
