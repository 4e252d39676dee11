/*
 * Keeps one SummaryListAdapter row's views so they are found once and reused, plus a link back to
 * that adapter.
 */
package com.belleria.war2victory.game.ui.panel2;

import android.widget.Button;
import android.widget.TextView;

final class CardViewHolder {

    final SummaryListAdapter owner;

    TextView nameText;

    TextView levelText;

    TextView countText;

    TextView costText;

    Button leftButton;

    Button rightButton;

    CardViewHolder(final SummaryListAdapter summary) {
        owner = summary;
    }
}
