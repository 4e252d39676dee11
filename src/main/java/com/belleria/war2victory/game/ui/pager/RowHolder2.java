/*
 * Caches the four text views of a RankRowAdapter row, and applyColor sets one color on all four.
 * The argument is a resolved color value, since RankRowAdapter passes the results of getColor.
 */
package com.belleria.war2victory.game.ui.pager;

import android.widget.TextView;

final class RowHolder2 {
    final RankRowAdapter adapter;
    TextView numberView;
    TextView nameView;
    TextView levelView;
    TextView typeView;

    RowHolder2(RankRowAdapter adapter) {
        this.adapter = adapter;
    }

    final void applyColor(int colorIndex) {
        this.numberView.setTextColor(colorIndex);
        this.nameView.setTextColor(colorIndex);
        this.typeView.setTextColor(colorIndex);
        this.levelView.setTextColor(colorIndex);
    }
}
