/*
 * Row tag that keeps an army row's icon, name and count views, so ArmyAdapter can rebind a
 * recycled row without new lookups.
 */
package com.belleria.war2victory.game.ui.capitaltabs;

import android.widget.ImageView;
import android.widget.TextView;

final class ArmyViewHolder {
  ArmyViewHolder(final ArmyAdapter armyAdapter) {
    owner = armyAdapter;
  }
  
  ImageView icon; TextView countText; TextView nameText; final ArmyAdapter owner;
}
