/*
 * Opens a TrainDialog through PanelManager for the page's current info and host, so the dialog
 * sees info as last set by refresh.
 */
package com.belleria.war2victory.game.ui.panel4;

import android.view.View;

import com.belleria.war2victory.game.ui.panel.PanelManager;

final class InfoClickListener implements View.OnClickListener {
  final ArmyDetailPage page;

  InfoClickListener(ArmyDetailPage page) {
    this.page = page;
  }

  @Override
  public final void onClick(View v) {
    PanelManager.show(this.page.context, new TrainDialog(page.context,
        this.page.info, this.page.host));
  }
}
