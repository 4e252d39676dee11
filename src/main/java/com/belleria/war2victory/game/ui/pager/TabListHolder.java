/*
 * Caches the seven text cells of a TabListAdapter row. The byte constructor only forwards to the
 * private one, which stores the owning adapter.
 */
package com.belleria.war2victory.game.ui.pager;

import android.widget.TextView;

final class TabListHolder {
    public final TabListAdapter owner;
    public TextView titleView;
    public TextView amountView;
    public TextView detailView;
    public TextView rateView;
    public TextView levelView;
    public TextView countView;
    public TextView totalView;

    private TabListHolder(TabListAdapter owner) {
        this.owner = owner;
    }

    TabListHolder(TabListAdapter owner, byte unused) {
        this(owner);
    }
}
