/*
 * Caches the child views of one ItemListAdapter5 row and is stored as that row's tag, so a
 * recycled row skips findViewById.
 */
package com.belleria.war2victory.game.ui.panel2;

import android.widget.Button;
import android.widget.TextView;

final class ItemViewHolder6 {
final ItemListAdapter5 owner;
    Button actionButton;
    TextView countView;
    TextView descView;
    Button infoButton;
    TextView nameView;
    TextView levelView;
    
    ItemViewHolder6(ItemListAdapter5 adapter)
    {
      this.owner = adapter;
    }
  }
