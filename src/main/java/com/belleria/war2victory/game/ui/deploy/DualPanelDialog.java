/*
 * Tab page holding two CountdownTab pages, built with true and false and added in that order
 * before build(); when its transition ends it stops both countdowns.
 */
package com.belleria.war2victory.game.ui.deploy;

import android.content.Context;

import com.belleria.war2victory.StringIds2;
import com.belleria.war2victory.game.ui.page.BasePage;
import com.belleria.war2victory.game.ui.page.TabPage;

public final class DualPanelDialog extends TabPage {
   private CountdownTab primaryPanel;
   private CountdownTab secondaryPanel;

   public DualPanelDialog(Context context, BasePage page) {
      super(context, page, (byte)0);
      this.setTitleRes(StringIds2.oQ);
      this.primaryPanel = new CountdownTab(context, true);
      this.secondaryPanel = new CountdownTab(context, false);
      this.addPage(this.primaryPanel);
      this.addPage(this.secondaryPanel);
      this.build();
   }

   @Override
   public final void onTransitionEnd() {
      this.primaryPanel.stopCountdown();
      this.secondaryPanel.stopCountdown();
   }
}
