/*
 * Click handler made for one record row. It puts the record's serverId and name into the shared
 * message 2102, shows the overlay and sends the message. The owning RecordListAdapter is the
 * listener, and its onResult opens a GeneralInfoPage on success.
 */
package com.belleria.war2victory.game.ui.pager;

import android.view.View;

import com.belleria.war2victory.activity.GameActivity;
import com.belleria.war2victory.net.NetManager;
import com.belleria.war2victory.city2.GuildRecord;
import com.belleria.war2victory.city2.PlayerInfoPacket;

final class RecordClickListener3 implements View.OnClickListener {
    final RecordListAdapter owner;
    private final GuildRecord record;

    RecordClickListener3(RecordListAdapter owner, GuildRecord record) {
        this.owner = owner;
        this.record = record;
    }

    @Override
    public final void onClick(View v) {
        ((PlayerInfoPacket) NetManager.getInstance().getMessage(
                2102)).setTarget(
                this.record.serverId, this.record.name);
        GameActivity.activeInstance.showOverlay();
        NetManager.getInstance().send(this.owner, GameActivity.activeInstance,
                new int[] { 2102 });
    }
}
