/*
 * Handles the action button in DetailView's footer, either opening a TabPanel or sending a
 * PositionPacket for the selected city. The packet is left in DetailView.positionPacket and passed
 * on when DetailView.setHandler runs with handler 13.
 */
package com.belleria.war2victory.game.ui.alliance;

import android.view.View;

import com.belleria.war2victory.activity.GameActivity;
import com.belleria.war2victory.game.protocol.message.HandlerRegistry;
import com.belleria.war2victory.game.protocol.message.PositionPacket;

final class DetailButtonListener implements View.OnClickListener {

    DetailButtonListener(final DetailView detail) {
        this.detailView = detail;
    }

    @Override
    public final void onClick(final View view) {
        // Entries with id 5 and x 0 open the option panel (TabPanel) and send nothing; all others send a
        // PositionPacket through handler 13.
        if (this.detailView.city.id == 5 && this.detailView.city.x == 0) new TabPanel(
            this.detailView.context, this.detailView, this.detailView.cityIndex)
            .show();
        else {
            GameActivity.activeInstance.showOverlay();
            // The packet must be stored before setHandler, which hands detailView.positionPacket
            // to the handler; x carries the city id and y its ownerId.
            this.detailView.positionPacket = new PositionPacket();
            this.detailView.positionPacket.x = this.detailView.city.id;
            this.detailView.positionPacket.y = this.detailView.city.ownerId;
            this.detailView.setHandler(HandlerRegistry.getInstance().getHandler(13));
        }
    }

    final DetailView detailView;
}
