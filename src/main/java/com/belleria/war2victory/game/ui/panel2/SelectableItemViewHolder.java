/*
 * Caches the child views of one SelectableListAdapter row and is kept as the row's tag;
 * singleCheck serves mode 1 and multiCheck serves mode 2.
 */
package com.belleria.war2victory.game.ui.panel2;

import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

final class SelectableItemViewHolder {
final SelectableListAdapter owner;
    CheckBox multiCheck;
    TextView nameView;
    TextView descView;
    TextView countView;
    ImageView iconView;
    CheckBox singleCheck;
    TextView priceView;
    
    SelectableItemViewHolder(SelectableListAdapter adapter)
    {
      this.owner = adapter;
    }
  }
