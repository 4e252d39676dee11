/*
 * Caches the views of one entry row, found once in EntryListAdapter.getView and reused through the
 * row's tag; the byte constructor only forwards to the private one.
 */
package com.belleria.war2victory.game.ui.panel4;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

final class EntryViewHolder{
  ImageView icon;
  TextView title;
  TextView info;
  TextView detail;
  Button actionButton;
  final EntryListAdapter owner;

  private EntryViewHolder(EntryListAdapter owner){
    super();
    this.owner=owner;
  }

  EntryViewHolder(EntryListAdapter owner,byte ignored){
    this(owner);
  }
}
