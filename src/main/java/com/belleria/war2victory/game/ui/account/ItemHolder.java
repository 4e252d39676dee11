/*
 * Caches one list row's title view and rating bars for reuse, together with the ItemListAdapter
 * that created it.
 */
package com.belleria.war2victory.game.ui.account;

import android.widget.RatingBar;
import android.widget.TextView;

/**
 * 列表项视图持有类。
 */
final class ItemHolder {
    /**
     * 标题文本控件。
     */
    TextView title;
    /**
     * 评分控件数组。
     */
    RatingBar[] ratings;

    final ItemListAdapter owner;

    ItemHolder(final ItemListAdapter parent) {
        this.owner = parent;
    }

}
