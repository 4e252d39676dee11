/*
 * Caches the four text views of one RosterAdapter row; applyTextColor gives all four the same
 * colour, so a row is drawn in one colour.
 */
package com.belleria.war2victory.game.ui.pager;

import android.widget.TextView;

final class RosterViewHolder {
    final RosterAdapter owner;
    TextView numberView, levelView, nameView, valueView;

    RosterViewHolder(RosterAdapter a) {
        this.owner = a;
    }

    final void applyTextColor(int color) {
        numberView.setTextColor(color);
        nameView.setTextColor(color);
        levelView.setTextColor(color);
        valueView.setTextColor(color);
    }
}
