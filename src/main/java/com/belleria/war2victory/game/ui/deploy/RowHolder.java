/*
 * Caches one EntryAdapter row's views; it is stored as the row tag so getView looks them up once
 * per inflated row.
 */
package com.belleria.war2victory.game.ui.deploy;

import android.widget.Button;
import android.widget.TextView;

final class RowHolder {
   Button reinforceButton;
   Button recallButton;
   TextView name;
   TextView action;
   TextView status;
   TextView amount;
   final EntryAdapter parent;

   RowHolder(EntryAdapter parent) {
      this.parent = parent;
   }
}
