/*
 * Handles the confirm button of a TradePanel. It checks whether any item has a positive count. If
 * so, it strips the zero or negative entries from the panel's own list and sends a message of type
 * 1141 with the items, target id, selected id and loaded flag, and a TroopTransferHandler receives
 * the reply. When no item has a positive count, it shows a nothing-selected text dialog instead.
 */
package com.belleria.war2victory.game.ui.market;

import android.view.View;

import com.belleria.war2victory.StringIds2;
import com.belleria.war2victory.activity.GameActivity;
import com.belleria.war2victory.game.ui.dialog.TextDialog;
import com.belleria.war2victory.game.ui.panel.PanelManager;
import com.belleria.war2victory.net.NetManager;
import com.belleria.war2victory.io.net.game.BattleRecordPacket;
import com.belleria.war2victory.io.net.game.ItemData;

import java.util.List;

final class ConfirmSelectionListener implements View.OnClickListener
{
    final TradePanel owner;

    ConfirmSelectionListener( TradePanel tradePanel )
    {
        owner = tradePanel;
    }

    @Override()
    public final void onClick( View view )
    {
        int i = 0;
        boolean isEmpty = false;
        // isEmpty ends true when at least one entry has a count above zero; the loop keeps
        // scanning, but that result does not change.
        for ( i = 0; i < owner.items.size(); ++i )
        {
            ItemData bean = (ItemData)owner.items.get( i );
            if ( bean.count > 0 )
            {
                isEmpty = true;
            }
        }
        if ( isEmpty )
        {
            MarketManager manager = MarketManager.getInstance();
            long targetId = owner.targetId;
            List items = owner.items;
            long guid = owner.selected.id;
            boolean loaded = owner.loaded;
            TradePanel panel = owner;
            if ( items != null )
            {
                // drop entries without a positive count
                for ( int j = 0; j < items.size(); j++ )
                {
                    ItemData data = (ItemData)items.get( j );
                    if ( data.count <= 0 )
                    {
                        // items is the same list object as owner.items, so removal changes the
                        // panel's list; j-- makes the next pass re-read the slot the following
                        // entry slid into, e.g. counts [0, 2, 0] end as [2].
                        items.remove( data );
                        j--;
                    }
                }
                int flag;
                if ( loaded )
                {
                    flag = 1;
                }
                else
                {
                    flag = 0;
                }
                BattleRecordPacket packet = (BattleRecordPacket)NetManager.getInstance().createPacket( 1141 );
                packet.setData( items, targetId, guid, flag );
                // The handler is given the same filtered list, ids and flag that went into the
                // packet, and the overlay is shown before the request goes out.
                GameActivity.activeInstance.showOverlay();
                NetManager.getInstance().sendRequest( new TroopTransferHandler( manager, targetId, items, guid, flag, panel ), GameActivity.activeInstance, new int[]{ packet.messageType } );
                return;
            }
        }
        else
        {
        	PanelManager.show(owner.getContext(),
        					  new TextDialog(owner.getContext(), StringIds2.nothing_selected));
        }
    }
}
