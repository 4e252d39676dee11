/*
 * Click handler that passes the city's rankPoint to the activity's onProgress; it builds no packet
 * and shows no overlay.
 */
package com.belleria.war2victory.game.ui.task;

import android.view.View;

import com.belleria.war2victory.activity.GameActivity;

final class ShowDetailListener implements View.OnClickListener {
    final CityDetailView host;

    ShowDetailListener(CityDetailView host) {
        this.host = host;
    }

    @Override
    public final void onClick(View view) {
        GameActivity.activeInstance.onProgress(host.cityData.rankPoint);
    }
}
