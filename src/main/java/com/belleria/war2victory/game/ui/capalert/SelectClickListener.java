/*
 * Row select handler. It stores the row as the adapter's selected item, then sends a CapRequest
 * with the row's id and the adapter as callback, so success opens the confirm page for that row.
 */
package com.belleria.war2victory.game.ui.capalert;

import android.view.View;

import com.belleria.war2victory.network.protocol.message.BuildingInfo;

/** 
 * 
* <p>
* 点击监听器
* </p>
*/
final class SelectClickListener implements View.OnClickListener {
    private final BuildingInfo item;
    final CapRecordAdapter adapter;
    
    SelectClickListener(CapRecordAdapter adapter, BuildingInfo item){
        this.adapter = adapter;
        this.item = item;
    }
    
    @Override
    public final void onClick(View v)
    {
        adapter.selected = item;
        new CapRequest(adapter.context, adapter).submit(item.id);        
    }
}
