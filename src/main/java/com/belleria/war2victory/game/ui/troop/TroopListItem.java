/*
 * Holds one cost row for TroopListAdapter: its icon resource, its amount, and whether to draw it
 * enabled.
 */
package com.belleria.war2victory.game.ui.troop;

final class TroopListItem {
    /** 对应图标 */
    int iconRes;
    /** 单项数值 */
    int value;
    /** 是否有效 */
    boolean enabled;

    final TroopListAdapter owner;

    TroopListItem(TroopListAdapter adapter) {
        this.owner = adapter;
    }
}
