/*
 * Handles taps on a SelectTab row. It finds the tapped event in the tab's 1601 list, stores it on
 * the tab, points request 1603 at its id and sends it with the tab as listener. The overlay stays
 * up until the tab's onResult hides it.
 */
package com.belleria.war2victory.game.ui.selection;

import android.view.View;
import android.widget.AdapterView;

import com.belleria.war2victory.activity.GameActivity;
import com.belleria.war2victory.net.NetManager;
import com.belleria.war2victory.city.CityEvent;
import com.belleria.war2victory.city.CityInfo;
import com.belleria.war2victory.city.CityList;

import java.util.ArrayList;

final class TabItemClickListener
implements AdapterView.OnItemClickListener {
    final SelectTab tab;

    TabItemClickListener(SelectTab tab) {
        this.tab = tab;
    }

    @Override
    public final void onItemClick(AdapterView adapterView, View view, int n, long l) {
        ArrayList<CityEvent> arrayList = (ArrayList<CityEvent>)((CityList)NetManager.getInstance().getRequest(1601)).cities.get(this.tab.tabType - 1);
        // Taps past the end of the list are ignored, for example the placeholder row at position 0
        // of an empty tab.
        if (arrayList != null && arrayList.size() > n) {
            this.tab.selectedItem = arrayList.get(n);
            ((CityInfo)NetManager.getInstance().getRequest(1603)).setCount(this.tab.selectedItem.id);
            GameActivity.activeInstance.showOverlay();
            NetManager.getInstance().send(this.tab, GameActivity.activeInstance, new int[]{1603});
        }
    }

}
