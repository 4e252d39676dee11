/*
 * Handles a tap on a city cell. Tapping the player's current city only closes the dialog; any
 * other city builds a ScorePacket with the city id as score and a fixed rank of 85, and hands it
 * through a TabAcceptor to the handler registered under 106.
 */
package com.belleria.war2victory.game.ui.allocation;

import android.view.View;
import android.widget.AdapterView;

import com.belleria.war2victory.game.protocol.message.HandlerRegistry;
import com.belleria.war2victory.game.protocol.message.ScorePacket;
import com.belleria.war2victory.net.NetManager;
import com.belleria.war2victory.net.packet.game.EntryRecord;
import com.belleria.war2victory.net.packet.game.EntryListPacket;
import com.belleria.war2victory.client.net.packet.GameStatePacket;

final class GridItemClickListener implements AdapterView.OnItemClickListener {
    final CityGestureDialog owner;

    GridItemClickListener(CityGestureDialog dialog) {
        this.owner = dialog;
    }

    @Override
    public final void onItemClick(AdapterView parent, View view, int position, long id) {
        // The packets are read again at click time, so position indexes the list as it is now and
        // must match what the adapter showed.
        EntryListPacket entryList = (EntryListPacket) NetManager.getInstance().getPacket(501);
        GameStatePacket playerState = (GameStatePacket) NetManager.getInstance().getPacket(206);
        long cityId = ((EntryRecord) entryList.entries.get(position)).id;
        if (cityId == playerState.worldId) {
            this.owner.exit();
        } else {
            ScorePacket packet = new ScorePacket();
            packet.score = cityId;
            packet.rank = 85;
            (new TabAcceptor(this, packet)).setHandler(HandlerRegistry.getInstance().getHandler(106));
        }

    }
}
