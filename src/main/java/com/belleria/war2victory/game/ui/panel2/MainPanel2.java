/*
 * Tab page titled with the record panel title that holds a single TabbedListPanel tab; build()
 * runs after addPage so that tab is included.
 */
package com.belleria.war2victory.game.ui.panel2;

import android.content.Context;

import com.belleria.war2victory.StringIds2;
import com.belleria.war2victory.game.ui.page.TabPage;

public final class MainPanel2 extends TabPage
{
    public MainPanel2(final Context context) {
        super(context, null, (byte)0);
        this.setTitleRes(StringIds2.record_panel_title);
        this.addPage(new TabbedListPanel(context));
        this.build();
    }

    @Override
    public final void onTransitionEnd() {
    }
}
