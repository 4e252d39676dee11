/*
 * Builds a tab page whose title is the campaign title plus the selected unit's level formatted
 * into a string. The tabs are a detail tab, the selection tab, a content tab and a list tab. An
 * item list tab is added only when cached army list 1302 has entries. refresh forwards to the
 * visible tab only. Leaving the page stops the item list's countdown and removes the selection tab
 * from the game timer.
 */
package com.belleria.war2victory.game.ui.allocation;

import android.content.Context;

import com.belleria.war2victory.StringIds2;
import com.belleria.war2victory.net.NetManager;
import com.belleria.war2victory.io.net.info.ArmyListInfo;
import com.belleria.war2victory.game.ui.page.TabPage;
import com.belleria.war2victory.game.units.RequirementChecks;

public final class CampaignPanel extends TabPage {
    private SelectionTab attackTab;
    private ItemListTab cacheTab;
    private ListTabPanel statusTab;
    private final TabContentPanel historyTab;

    public CampaignPanel(final Context context) {
        super(context, null);

        String title = context.getString(StringIds2.campaignTitle);

        int ownerLevel = RequirementChecks.getSelectedUnitLevel();

        // The level is formatted into its own string and appended to the title, for example level
        // 7 in the level format.
        String level = String.format(context.getString(
                StringIds2.campaignLevelFormat), ownerLevel);

        setTitle(title + level);

        setRecordId(1);

        addPage(new DetailTab(context, this));

        attackTab = new SelectionTab(context);
        addPage(attackTab);

        historyTab = new TabContentPanel(context, this);
        addPage(historyTab);

        statusTab = new ListTabPanel(context);
        addPage(statusTab);

        ArmyListInfo armyList = (ArmyListInfo) NetManager
                .getInstance().getPacket(1302);

        // The item list tab is only added when the army list is not empty.
        if (armyList.getCount() > 0) {
            cacheTab = new ItemListTab(getContext());
            addPage(cacheTab);
        }

        build();
    }

    @Override
    public final void refresh() {
        this.getPage(this.getCurrentTabIndex()).refresh3();
    }

    public final TabContentPanel getHistoryTab() {
        return historyTab;
    }

    @Override
    public final void onTransitionEnd() {
        // cacheTab stays null when the army list was empty, so it is released only if it was
        // created.
        if (cacheTab != null) {
            cacheTab.releaseCache();
        }

        if (attackTab != null) {
            attackTab.unregister();
        }
    }
}
