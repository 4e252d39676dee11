/*
 * Plain row record for CostAdapter: the icon resource, the label text and whether the label uses
 * the highlight colour.
 */
package com.belleria.war2victory.game.ui.legionfactory;

final class CostEntry {

    final CostAdapter adapter;
    int iconRes;
    String label;
    boolean highlighted;

    public CostEntry(final CostAdapter adapter,int iconRes, final String label,
            final boolean highlighted) {
        this.adapter = adapter;
        this.iconRes = iconRes;
        this.label = label;
        this.highlighted = highlighted;
    }
}
