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
  private final int baseValue;
  private final int[] remaining;
  private final TextView remainingView;
  private final Button button1;
  private final Button button2;
  private final Button button3;

  /**
   * remaining2 is the array shared with the other two add listeners. All three buttons draw from
   * one idle pool.
   */
  StatAddListenerOne(ArmyDetailPage page2, TextView countView2, int baseValue2, int[] remaining2, TextView remainingView2,
      Button button1, Button button2, Button button3) {
    this.page = page2;
    this.countView = countView2;
    this.baseValue = baseValue2;
    this.remaining = remaining2;
    this.remainingView = remainingView2;
    this.button1 = button1;
    this.button2 = button2;
    this.button3 = button3;
  }

  @Override
  public final void onClick(View v) {
    // Example: base 6 and 2 clicks shows 8. With an idle count of 3, after 2 clicks 1 remains.
    page.statCounts[2]++;
    this.countView.setText(baseValue + page.statCounts[2] + "");
    this.remaining[0]--;
    this.remainingView.setText(this.remaining[0] + "");
    // The pool is shared, so when it reaches 0 all three add buttons are disabled, not just this
    // one.
    if (this.remaining[0] <= 0) {
      this.button1.setEnabled(false);
      this.button2.setEnabled(false);
      this.button3.setEnabled(false);
    }
    page.submitButton.setEnabled(true);
  }
}
