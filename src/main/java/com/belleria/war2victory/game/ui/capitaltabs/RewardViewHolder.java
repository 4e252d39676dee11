/*
 * Caches the five child views of one resource row; RewardAdapter.getView sets them once and
 * recovers the holder from the row's tag when the row is recycled.
 */
package com.belleria.war2victory.game.ui.capitaltabs;

import android.widget.ImageView;
import android.widget.TextView;

final class RewardViewHolder {

    final RewardAdapter owner;
    
    ImageView           icon;
    TextView            title;
    TextView            amount;
    TextView            unit;
    TextView            extra;
    
    RewardViewHolder(final RewardAdapter owner) {
        this.owner  = owner;
    }
    
}
