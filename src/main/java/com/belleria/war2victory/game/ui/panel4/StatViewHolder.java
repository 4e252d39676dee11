/*
 * Holds the three lost-count labels that ArmyDetailPage fills in createContentView and updates in
 * refresh.
 */
package com.belleria.war2victory.game.ui.panel4;

import android.widget.TextView;

final class StatViewHolder {
  final ArmyDetailPage page;
  TextView firstView;
  TextView secondView;
  TextView thirdView;

  StatViewHolder(ArmyDetailPage page2) {
    this.page = page2;
  }
}
