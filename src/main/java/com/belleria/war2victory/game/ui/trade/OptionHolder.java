/*
 * Caches the icon, name and value views of one OptionAdapter row so a recycled row skips the
 * lookups.
 */
package com.belleria.war2victory.game.ui.trade;

import android.widget.ImageView;
import android.widget.TextView;

final class OptionHolder {
   ImageView iconView;
   TextView valueView;
   TextView nameView;
   final OptionAdapter adapter;

   OptionHolder(OptionAdapter adapter) {
      this.adapter = adapter;
   }
}
