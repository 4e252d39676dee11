/*
 * Tab page with five tabs added in a fixed order: training, paged list, list, queue list and
 * command. Its title joins a string with the selected unit level. Record id 20000 and result code
 * 13 are set before build(). refresh forwards to the current tab's refresh3, so each tab decides
 * what a refresh does; ListTab's does nothing.
 */
package com.belleria.war2victory.game.ui.deploy;

import android.content.Context;

import com.belleria.war2victory.StringIds2;
import com.belleria.war2victory.game.ui.page.BasePage;
import com.belleria.war2victory.game.ui.page.TabPage;
import com.belleria.war2victory.game.units.RequirementChecks;

public final class TabbedDialog extends TabPage {
   public TabbedDialog(Context context) {
      super(context, (BasePage)null);
      String title = context.getString(StringIds2.gj);
      int level = RequirementChecks.getSelectedUnitLevel();
      String levelText = String.format(context.getString(StringIds2.eG), new Object[]{Integer.valueOf(level)});
      this.setTitle((new StringBuilder(String.valueOf(title))).append(levelText).toString());
      this.setRecordId(20000);
      this.setResultCode(13);
      this.addPage(new TrainingPage(context));
      this.addPage(new PagedListTab(context, this));
      this.addPage(new ListTab(context));
      this.addPage(new QueueListTab(context));
      this.addPage(new CommandTabPanel(context));
      this.build();
   }

   @Override
   public final void onTransitionEnd() {
   }

   @Override
   public final void refresh() {
      this.getPage(this.getCurrentTabIndex()).refresh3();
   }
}
