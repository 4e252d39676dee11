/*
 * Handles taps in ResourceInfoTab's list by creating a CityResourcePage for the tapped position,
 * with the tab's context and listener, and calling restore on it.
 */
package com.belleria.war2victory.game.ui.cityicon;

import android.view.View;
import android.widget.AdapterView;

final class ListItemClickListener implements AdapterView.OnItemClickListener {

    final ResourceInfoTab owner;

    ListItemClickListener(ResourceInfoTab owner) {

        this.owner = owner;
    }

    @Override
    public void onItemClick(AdapterView parent, View view, int index,
            long id) {

        new CityResourcePage(this.owner.getContext(), this.owner
                .getListener(), index).restore();
    }
}
