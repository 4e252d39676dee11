/*
 * Copies a check box state into TradePanel.loaded; ConfirmSelectionListener later turns that
 * boolean into the flag 1 or 0 that it sends.
 */
package com.belleria.war2victory.game.ui.market;

import android.widget.CompoundButton;

final class CheckChangeListener implements CompoundButton.OnCheckedChangeListener
{
    final TradePanel owner;

    CheckChangeListener( TradePanel tradePanel )
    {
        owner = tradePanel;
    }

    @Override()
    public final void onCheckedChanged( CompoundButton buttonView, boolean isChecked )
    {
        owner.loaded = isChecked;
    }
}
