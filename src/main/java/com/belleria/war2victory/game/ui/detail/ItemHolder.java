/*
 * Caches a row's count text view and icon view so ItemAdapter.getView can skip findViewById when a
 * row view is recycled.
 */
package com.belleria.war2victory.game.ui.detail;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * <p>Title: ItemHolder.java</p><br>
 * Description: 项持有者
 *
 */
final class ItemHolder {
    TextView countView;
    ImageView iconView;
    final ItemAdapter adapter;

    ItemHolder(final ItemAdapter itemAdapter) {
        adapter = itemAdapter;
    }
}
