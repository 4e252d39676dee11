/*
 * Caches the three row views CompletedListAdapter looks up on inflate, stored as the row's tag for
 * reuse.
 */
package com.belleria.war2victory.game.ui.alliance;

import android.widget.ImageView;
import android.widget.TextView;

final class CompletedItemHolder {

    CompletedItemHolder(final CompletedListAdapter adapterMain) {
        this.adapter = adapterMain;
    }

    final CompletedListAdapter adapter;
    TextView nameText;
    TextView timeText;
    ImageView iconView;
}
