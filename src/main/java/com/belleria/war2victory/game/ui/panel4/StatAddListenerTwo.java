/*
 * Handles the second add button of ArmyDetailPage. It raises statCounts[1], shows the base plus
 * that count, takes one soldier from the shared idle pool, and enables submit. When the pool
 * reaches zero, all three add buttons are disabled.
 */
package com.belleria.war2victory.game.ui.panel4;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

final class StatAddListenerTwo implements View.OnClickListener {
  final ArmyDetailPage page;
  private final TextView countView;
  /**
   * The second type's available count at build time, that is, range minus rawB.
   */
  private final int baseValue;
  private final int[] remaining;
  private final TextView remainingView;
  private final Button addOneButton;
  private final Button addTwoButton;
  private final Button addThreeButton;

  /**
   * remaining is the array shared with the other two add listeners, so every click lowers the one
   * idle count.
   */
  StatAddListenerTwo(ArmyDetailPage page, TextView countView, int baseValue, int[] remaining, TextView remainingView,
      Button addOneButton, Button addTwoButton, Button addThreeButton) {
    this.page = page;
    this.countView = countView;
    this.baseValue = baseValue;
    this.remaining = remaining;
    this.remainingView = remainingView;
    this.addOneButton = addOneButton;
    this.addTwoButton = addTwoButton;
    this.addThreeButton = addThreeButton;
  }

  @Override
  public final void onClick(View v) {
    page.statCounts[1]++;
    // For example, a base of 25 after 4 clicks shows 29. The ints are summed before being turned
    // into text.
    this.countView.setText(baseValue + page.statCounts[1] + "");
    this.remaining[0]--;
    this.remainingView.setText(this.remaining[0] + "");
    // For example, with 1 idle left, this click brings the pool to 0 and all three add buttons are
    // disabled.
    if (this.remaining[0] <= 0) {
      this.addOneButton.setEnabled(false);
      this.addTwoButton.setEnabled(false);
      this.addThreeButton.setEnabled(false);
    }
    // Enabling submit here lets the allocation be sent once at least one soldier has been added.
    page.submitButton.setEnabled(true);
  }
}
