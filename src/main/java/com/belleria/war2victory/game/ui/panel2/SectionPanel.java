/*
 * Tab page whose tabs depend on n: below 4 it holds a TabDialog and a SecondaryTabPanel, otherwise
 * only the TabDialog, so n = 2 gives two tabs and n = 4 gives one.
 */
package com.belleria.war2victory.game.ui.panel2;

import android.content.Context;

import com.belleria.war2victory.StringIds2;
import com.belleria.war2victory.game.ui.page.BasePage;
import com.belleria.war2victory.game.ui.page.TabPage;

public final class SectionPanel extends TabPage
{
    public SectionPanel(final Context context, final BasePage page, final int n) {
        super(context, page);
        if (n < 4) {
            this.addPage(new TabDialog(context, n));
            this.addPage(new SecondaryTabPanel(context));
        }
        else {
            this.addPage(new TabDialog(context, n));
        }
        this.setTitleRes(StringIds2.section_panel_title);
        this.build();
    }
    
    @Override
    public final void refresh() {
        // Only the tab currently shown is refreshed, through its refresh3; the other tabs are left
        // as they are.
        this.getPage(this.getCurrentTabIndex()).refresh3();
    }

    @Override
    public final void onTransitionEnd() {
    }
}
