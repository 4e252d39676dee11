/*
 * Cell cache for RecordAdapter's text modes, indexed in each mode's id order.
 */
package com.belleria.war2victory.game.ui.pager;

import android.widget.TextView;

final class TextRowHolder {
    TextView[] textViews;
    final RecordAdapter adapter;

    TextRowHolder(RecordAdapter adapter) {
        this.adapter = adapter;
    }
}
