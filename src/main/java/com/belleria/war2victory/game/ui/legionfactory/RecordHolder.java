/*
 * Caches the name, detail and button views of one fortress record row and is stored as the row
 * view's tag.
 */
package com.belleria.war2victory.game.ui.legionfactory;

import android.widget.Button;
import android.widget.TextView;

final class RecordHolder {

    final RecordListAdapter owner;

    Button actionButton;

    TextView detailView;

    TextView nameView;

    RecordHolder(RecordListAdapter owner) {
        this.owner = owner;
    }

}
