/*
 * Click handler that builds a CountdownTask from the view's context, CityDetailView.getCurrent(),
 * the profile name, and the city's gold and silver values, then executes it.
 */
package com.belleria.war2victory.game.ui.task;

import android.view.View;

import com.belleria.war2victory.game.timer.CountdownTask;

final class ShowMapListener implements View.OnClickListener {
    final CityDetailView host;

    ShowMapListener(CityDetailView host) {
        this.host = host;
    }

    @Override
    public final void onClick(View view) {
        new CountdownTask(host.getContext(), CityDetailView.getCurrent(), host.cityData.profile.name, host.cityData.gold, host.cityData.silver).execute();
    }
}
