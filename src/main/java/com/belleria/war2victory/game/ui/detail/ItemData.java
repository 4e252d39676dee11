/*
 * Holds the data for one resource row: the icon drawable id and the count shown beside it.
 */
package com.belleria.war2victory.game.ui.detail;

/**
 * Description: 项数据
 *
 */
final class ItemData {
    int iconId;
    int count;
    final ItemAdapter adapter;

    ItemData(final ItemAdapter itemAdapter) {
        adapter = itemAdapter;
    }

}
