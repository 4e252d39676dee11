/*
 * Tab page holding the selection wheel tab and two transfer tabs, titled with the wheel tab title.
 * refresh forwards to the visible tab.
 */
package com.belleria.war2victory.game.ui.allocation;

import android.content.Context;

import com.belleria.war2victory.StringIds2;
import com.belleria.war2victory.game.ui.page.BasePage;
import com.belleria.war2victory.game.ui.page.TabPage;

public final class CampaignTabs extends TabPage {

    public CampaignTabs(final Context context,
            final BasePage parent) {
        super(context, parent);

        addPage(new SelectionWheelTab(context));
        addPage(new SecondTransferTab(context));
        addPage(new FirstTransferTab(context));

        setTitleRes(StringIds2.wheelTabTitle);

        // build the tab page.
        build();
    }

    @Override
    public final void refresh() {
        this.getPage(this.getCurrentTabIndex()).refresh3();
    }

    /**
     * Nothing is registered by this page itself, so there is nothing to release when it is left.
     */
    @Override
    public final void onTransitionEnd() {

    }

}
