/*
 * Caches the name text and action button of one apply-list row; ApplyListAdapter stores it in the
 * row view's tag so recycled rows skip the lookups.
 */
package com.belleria.war2victory.game.ui.panel2;

import android.widget.Button;
import android.widget.TextView;

final class ApplyViewHolder {
    final ApplyListAdapter owner;
    TextView nameText;
    Button actionButton;

    ApplyViewHolder(ApplyListAdapter owner) {
        this.owner = owner;
    }
}
