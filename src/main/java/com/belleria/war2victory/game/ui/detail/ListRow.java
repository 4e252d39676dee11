/*
 * Holds one value row for ResourceListAdapter: amount, icon drawable id and highlight flag.
 */
package com.belleria.war2victory.game.ui.detail;

final class ListRow 
{
    ListRow(ResourceListAdapter adapter) {
        owner = adapter;
    }

    final ResourceListAdapter owner;
    int amount;
    int iconIndex;
    boolean highlighted;
}
