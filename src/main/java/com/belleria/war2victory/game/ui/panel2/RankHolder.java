/*
 * Caches the name and score views of one rank row for reuse.
 */
package com.belleria.war2victory.game.ui.panel2;

import android.widget.TextView;

final class RankHolder {
    final RankAdapter page;
    TextView nameView;
    TextView scoreView;

    RankHolder(RankAdapter adapter) {
        page = adapter;
    }
}
