/*
 * Holds the icon, name and value views of one intelligence row so a recycled row skips
 * findViewById, and keeps the adapter that made it.
 */
package com.belleria.war2victory.game.ui.panel3;

import android.widget.ImageView;
import android.widget.TextView;

final class ListItemHolder
{
    ImageView icon;
    TextView nameText;
    TextView valueText;
    final IntelligenceListAdapter adapter;
    
    ListItemHolder(final IntelligenceListAdapter adapter) {
        this.adapter = adapter;
    }
}
