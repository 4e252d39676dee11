/*
 * Caches the label and icon of a cost row so CostAdapter.getView can rebind a recycled view
 * without looking them up again.
 */
package com.belleria.war2victory.game.ui.legionfactory;

import android.widget.ImageView;
import android.widget.TextView;

final class CostViewHolder {
    final CostAdapter adapter;
    TextView label;
    ImageView icon;
    
    CostViewHolder(final CostAdapter adapter) {
        this.adapter = adapter;
    }
}
