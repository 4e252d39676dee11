/*
 * Holds one value row for DetailAdapter: its amount, icon drawable id, and whether it is drawn in
 * the highlight colour.
 */
package com.belleria.war2victory.game.ui.detail;

final class DetailRow
{

    DetailRow(DetailPanel2 detailpanel2)
    {
        owner = detailpanel2;
    }

    final DetailPanel2 owner;
    int amount;
    int iconIndex;
    boolean highlighted;
    
}
