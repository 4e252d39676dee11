/*
 * Handles taps in CityListTab's list by creating a CityAllianceTab for the tapped position, with
 * the tab's context and listener, and calling restore on it.
 */
package com.belleria.war2victory.game.ui.cityicon;

import android.view.View;
import android.widget.AdapterView;

final class CityIconItemClickListener implements AdapterView.OnItemClickListener {

    final CityListTab owner;

    CityIconItemClickListener(CityListTab paramCityListTab) {

        this.owner = paramCityListTab;
    }

    @Override
    public void onItemClick(AdapterView parent, View view, int index,
            long id) {

        new CityAllianceTab(this.owner.getContext(), this.owner
                .getListener(), index).restore();
    }
}
