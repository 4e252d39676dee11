/*
 * Click handler for a target row. Each click creates a fresh CapRequestHandler for the adapter and
 * asks it to request the row's record. Because the handler is new, each reply stays tied to the
 * record that was clicked.
 */
package com.belleria.war2victory.game.ui.capalert;

import android.view.View;

import com.belleria.war2victory.network.protocol.message.UnitRecord;

/**
 * <p>
 * 点击监听器
 * </p>
 */
final class CapItemClickListener implements View.OnClickListener
{
    final CapItemAdapter adapter;

    private final UnitRecord item;

    CapItemClickListener(CapItemAdapter adapter, UnitRecord item)
    {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public final void onClick(View v)
    {
        CapRequestHandler handler = new CapRequestHandler(this.adapter);  
        handler.requestCap(item);        
    }

}
