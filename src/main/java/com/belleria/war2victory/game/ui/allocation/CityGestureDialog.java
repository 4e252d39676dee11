/*
 * A bottom-bar page that lists map cities in a grid so the player can pick one. The constructor
 * sets the title, builds the page and logs a Flurry analytics event. createContentView inflates
 * the grid and binds a GridAdapter over the cached city list and a GridItemClickListener for taps.
 * createFooterView returns no view, and refresh and onTransitionEnd do nothing.
 */
package com.belleria.war2victory.game.ui.allocation;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.GridView;

import com.flurry.android.FlurryAgent;
import com.belleria.war2victory.LayoutIds;
import com.belleria.war2victory.StringIds;
import com.belleria.war2victory.game.ui.page.BottomBarPage;

public final class CityGestureDialog extends BottomBarPage {
    private GridView grid;

    public CityGestureDialog(Context context) {
        super(context, null);
        this.setTitleRes(StringIds.change_city_title);
        this.build();
        // The event is logged on each construction of the dialog.
        FlurryAgent.logEvent("Gesture_Change_City");
    }

    @Override
    public final void onTransitionEnd() {
    }

    @Override
    public final View createFooterView() {
        return null;
    }

    @Override
    public final void refresh() {
    }

    @Override
    public final View createContentView() {
        this.grid = (GridView) LayoutInflater.from(this.getContext()).inflate(LayoutIds.city_grid, null);
        GridAdapter adapter = new GridAdapter(this);
        this.grid.setAdapter(adapter);
        this.grid.setOnItemClickListener(new GridItemClickListener(this));
        return this.grid;
    }
}
