/*
 * Assembles the five-tab city information screen and offers a check for a pending entry in the
 * city packet. The tabs are added in a fixed order, and onTransitionEnd later casts getPage(0) to
 * ResourceInfoTab, so that tab must stay first. ResourceInfoTab registers with the game timer when
 * it is constructed, and onTransitionEnd is where it is removed again.
 */
package com.belleria.war2victory.game.ui.cityicon;

import com.belleria.war2victory.StringIds2;
import com.belleria.war2victory.activity.GameActivity;
import com.belleria.war2victory.net.NetManager;
import com.belleria.war2victory.net.packet.game.CityDetailPacket;
import com.belleria.war2victory.net.packet.game.PairInfo;
import com.belleria.war2victory.game.ui.page.TabPage;

import java.util.ArrayList;

public final class CityIconTabs extends TabPage {
    public CityIconTabs() {
        super(GameActivity.activeInstance, null);
        this.setTitleRes(StringIds2.cityInfoTitle);
        this.setRecordId(915);
        GameActivity activity = GameActivity.activeInstance;
        this.addPage(new ResourceInfoTab(activity, StringIds2.resourceInfoTabTitle));
        this.addPage(new OfficerInfoTab(activity, StringIds2.officerInfoTabTitle));
        this.addPage(new CityIconArmyTab(activity, StringIds2.armyTabTitle));
        this.addPage(new CityIconDefenseTab(activity, StringIds2.defenseTabTitle));
        this.addPage(new CityListTab(activity, StringIds2.cityListTabTitle));
        this.build();
    }

    /**
     * Scans the heroes list of the packet held under 513 and returns true at the first entry whose
     * index is 15 and whose value is above 0. An empty list gives false.
     */
    public static boolean hasPendingItem() {
        boolean result = false;
        CityDetailPacket city = (CityDetailPacket) NetManager.getInstance()
                .get(513);
        ArrayList items = city.heroes;

        for (int i = 0; i < items.size(); ++i) {
            PairInfo item = (PairInfo) items.get(i);
            if (item.index == 15 && item.value > 0) {
                result = true;
                break;
            }
        }

        return result;
    }

    @Override
    public final void refresh() {
        // Only the tab currently shown is refreshed.
        this.getPage(this.getCurrentTabIndex()).refresh3();
    }

    @Override
    public final void onTransitionEnd() {
        ((ResourceInfoTab) this.getPage(0)).unregister();
    }
}
