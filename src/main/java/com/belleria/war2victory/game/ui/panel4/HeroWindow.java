/*
 * Tabbed window holding HeroListTab and HeroPanelTab, titled with the hero window text plus the
 * selected unit's level. After build, it registers the list tab as packet 1830's listener so that
 * tab refreshes when the packet completes; onTransitionEnd clears that listener again. refresh
 * delegates to the current tab's refresh3.
 */
package com.belleria.war2victory.game.ui.panel4;

import android.content.Context;

import com.belleria.war2victory.StringIds2;
import com.belleria.war2victory.game.ui.page.TabPage;
import com.belleria.war2victory.game.units.RequirementChecks;
import com.belleria.war2victory.net.NetManager;
import com.belleria.war2victory.net.packet.world.UnitFlagListPacket;

public final class HeroWindow extends TabPage {
    private final HeroListTab heroTab;
    private final HeroPanelTab panel;

    public HeroWindow(Context context) {
        super(context, null);
        String title = context.getString(StringIds2.heroWindowTitle);
        int unitLevel = RequirementChecks.getSelectedUnitLevel();
        // The level suffix is formatted once at construction and is not updated later.
        String unitData = String.format(context.getString(StringIds2.unitLevelSuffixFormat), unitLevel);
        setTitle(title + unitData);
        setRecordId(19000);
        setResultCode(10);

        heroTab = new HeroListTab(context);
        addPage(heroTab);

        panel = new HeroPanelTab(context);
        addPage(panel);

        build();
        UnitFlagListPacket flagListPacket = (UnitFlagListPacket) NetManager.getInstance().getPacket(1830);
        flagListPacket.setListener(heroTab);
    }

    @Override
    public final void refresh() {
        // Only the visible tab is refreshed; the other tab keeps its views until it becomes
        // current and is refreshed.
        getPage(getCurrentTabIndex()).refresh3();
    }

    public final HeroPanelTab getPanel() {
        return panel;
    }

    @Override
    public final void onTransitionEnd() {
        ((UnitFlagListPacket) NetManager.getInstance().getPacket(1830)).setListener(null);
    }
}
