/*
 * Handles the first add button of ArmyDetailPage. It raises statCounts[2], shows the base plus
 * that count, takes one soldier from the shared idle pool, and enables submit. When the pool
 * reaches zero, all three add buttons are disabled.
 */
package com.belleria.war2victory.game.ui.panel4;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

/**
 * 分配士兵事件监听
 *
 */
final class StatAddListenerOne implements View.OnClickListener {
  final ArmyDetailPage page;
  private final TextView countView;
  /**
   * The available count for this type when the view was built, that is, total minus lost.
   */
  private final int baseValue;
  private final int[] remaining;
  private final TextView remainingView;
  private final Button addOneButton;
  private final Button addTwoButton;
  private final Button addThreeButton;

  /**
   * remaining is the array shared with the other two add listeners. All three buttons draw from
   * one idle pool.
   */
  StatAddListenerOne(ArmyDetailPage page, TextView countView, int baseValue, int[] remaining, TextView remainingView,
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
    page.statCounts[2]++;
    // The label shows the base plus the soldiers added, so base 42 after 3 clicks shows 45. The
    // int sum is evaluated before + "", so the numbers are added, not concatenated.
    this.countView.setText(baseValue + page.statCounts[2] + "");
    this.remaining[0]--;
    this.remainingView.setText(this.remaining[0] + "");
    // All three buttons lock together because they draw from one pool. For example, with 2 idle,
    // any two clicks reach 0 and disable every add button.
    if (this.remaining[0] <= 0) {
      this.addOneButton.setEnabled(false);
      this.addTwoButton.setEnabled(false);
      this.addThreeButton.setEnabled(false);
    }
    // Any single add enables submit, and nothing here disables it again.
    page.submitButton.setEnabled(true);
  }
}
