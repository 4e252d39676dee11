package com.belleria.war2victory.game.ui.capitaltabs;

import android.widget.TextView;

/**
 * Caches one CityAdapter row's name and count views for reuse.
 */
final class CityViewHolder {
  final CityAdapter owner; TextView nameText; TextView countText;
  
  CityViewHolder(final CityAdapter cityAdapter) {
    owner = cityAdapter;
  }
}
