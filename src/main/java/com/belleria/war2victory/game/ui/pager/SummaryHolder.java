/*
 * Caches the seven text cells of a SummaryAdapter row. The byte constructor only forwards to the
 * private one, which stores the owning adapter.
 */
package com.belleria.war2victory.game.ui.pager;

import android.widget.TextView;

final class SummaryHolder {
    public TextView titleView;
    public TextView amountView;
    public TextView detailView;
    public TextView rateView;
    public TextView levelView;
    public TextView countView;
    public TextView totalView;
    public final SummaryAdapter owner;

    private SummaryHolder(SummaryAdapter owner) {
        this.owner = owner;
    }

    SummaryHolder(SummaryAdapter owner, byte unused) {
        this(owner);
    }
}
