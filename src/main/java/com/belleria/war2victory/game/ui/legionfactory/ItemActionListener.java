/*
 * Click handler for one queue row's button, created anew each time QueueAdapter binds the row; it
 * keeps that row's PlayerSummary and passes its playerId to QueueAdapter.startReinforce.
 */
package com.belleria.war2victory.game.ui.legionfactory;

import android.view.View;

import com.belleria.war2victory.net.message.PlayerSummary;

final class ItemActionListener implements View.OnClickListener {

    final QueueAdapter owner;

    private final PlayerSummary entry;

    ItemActionListener(QueueAdapter owner, PlayerSummary entry) {
        this.owner = owner;
        this.entry = entry;
    }

    @Override
    public final void onClick(View view) {
        this.owner.startReinforce(this.entry.playerId);
    }

}
