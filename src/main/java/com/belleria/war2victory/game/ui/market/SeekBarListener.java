/*
 * Value listener for one item's slider. It writes each value into the label and into the item's
 * count, which ConfirmSelectionListener later checks and filters.
 */
package com.belleria.war2victory.game.ui.market;

import android.widget.TextView;

import com.belleria.war2victory.game.ui.widget.ValueListener;
import com.belleria.war2victory.io.net.game.ItemData;

final class SeekBarListener implements ValueListener
{
    private final TextView label;
    private final ItemData bean;
    final TradePanel owner;

    SeekBarListener( TradePanel tradePanel, TextView textview, ItemData data )
    {
        owner = tradePanel;
        label = textview;
        bean = data;
    }

    @Override()
    public final void onValueChanged( long value )
    {
        label.setText( new StringBuilder( String.valueOf( value ) ).toString() );
        // The narrowing cast keeps only the low 32 bits, so a value beyond int range would wrap.
        bean.count = (int)value;
    }
}
