package com.belleria.war2victory.game.ui.panel4;

import android.view.View;

final class HistoryClickListener implements View.OnClickListener {
  final ArmyDetailPage page;

  HistoryClickListener(ArmyDetailPage page) {
    this.page = page;
  }

  @Override
  public final void onClick(View v) {
    // The dialog is opened for ArmyDetailPage.getCurrent(), not for this page instance.
    new TownInfoDialog(page.context, ArmyDetailPage.getCurrent()).show();
  }
}
