/*
 * When a roster row is tapped, this puts the row's posY into the shared message 960 as its index
 * and remembers it in the panel's selectedId. It then sends the message with the panel as result
 * listener while the overlay shows.
 */
package com.belleria.war2victory.game.ui.pager;

import android.view.View;
import android.widget.AdapterView;

import com.belleria.war2victory.activity.GameActivity;
import com.belleria.war2victory.net.NetManager;
import com.belleria.war2victory.net.message.MapEntry;
import com.belleria.war2victory.net.message.PlayerInfoMessage;

final class ListItemClickListener implements AdapterView.OnItemClickListener {
    final RosterPanel owner;

    ListItemClickListener(RosterPanel panel) {
        this.owner = panel;
    }

    public final void onItemClick(AdapterView<?> parent, View view,
            int position, long id) {
        this.owner.response = (PlayerInfoMessage) NetManager.getInstance().getMessage(
                960);
        // position indexes data.units directly, so that list must match the rows on screen.
        this.owner.selectedId = ((MapEntry) this.owner.data.units.get(position)).posY;
        this.owner.response.setIndex(this.owner.selectedId);
        GameActivity.activeInstance.showOverlay();
        NetManager.getInstance().send(this.owner, GameActivity.activeInstance,
                new int[] { 960 });
    }
}
