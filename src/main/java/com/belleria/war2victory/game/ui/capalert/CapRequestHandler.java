/*
 * Sends the packet for type 10004 for one UnitRecord and passes the reply to a CapActionListener.
 * requestCap stores the record, fills the packet with the record's note and id, and sends it.
 * onResult then calls onItemChosen with the stored record on result code 1, or onError with the
 * server message otherwise. Replies of any other type are ignored.
 */
package com.belleria.war2victory.game.ui.capalert;

import com.belleria.war2victory.activity.GameActivity;
import com.belleria.war2victory.net.NetManager;
import com.belleria.war2victory.net.NetRequest;
import com.belleria.war2victory.net.ResultListener;
import com.belleria.war2victory.network.protocol.message.UnitRecord;
import com.belleria.war2victory.net.roster.StringInfoPacket;

public final class CapRequestHandler implements ResultListener
{
    private CapActionListener listener;
    private UnitRecord item;
    

    public CapRequestHandler(CapActionListener listener)
    {
        this.listener = listener;
    }

    @Override
    public final void onResult(NetRequest request)
    {
        switch (request.messageType)
        {
            case 10004:
                if (request.resultCode == 1)
                {
                    this.listener.onItemChosen(this.item);
                }
                else
                {
                    this.listener.onError(request.errorMessage);
                }
                break;
            default:
                break;
        }
    }
    
    public final void requestCap(UnitRecord item)
    {
        // Stored before sending, because onResult receives only the request and needs the record
        // to pass on.
        this.item = item;
        StringInfoPacket packet = (StringInfoPacket) NetManager.getInstance()
            .request(10004);
        packet.setNameAndScore(item.note, item.id);  
        NetManager.getInstance().send(this, GameActivity.activeInstance, new int[] {packet.messageType});        
    }
}
