/*
 * Second row button handler for a SummaryListAdapter entry; a click starts an ItemUseHandler with
 * the entry's posY.
 */
package com.belleria.war2victory.game.ui.panel2;

import android.view.View;

import com.belleria.war2victory.net.message.MapEntry;
import com.belleria.war2victory.game.net.handler.ItemUseHandler;

final class UnitSecondActionClickListener implements android.view.View.OnClickListener {

    final SummaryListAdapter owner;

    private final MapEntry target;

    UnitSecondActionClickListener(final SummaryListAdapter summary, final MapEntry entry) {
        owner = summary;

        target = entry;
    }

    @Override
    public final void onClick(final View view) {
        // A new handler is created and executed on each click.
        new ItemUseHandler(target.posY).execute();
    }
}
