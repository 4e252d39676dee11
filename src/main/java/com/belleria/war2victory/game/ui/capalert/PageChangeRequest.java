/*
 * Requests one page by setting mode and page on the 1011 packet and sending it with this object as
 * listener, then turns the reply into onSuccess or onPageError.
 */
package com.belleria.war2victory.game.ui.capalert;

import android.content.Context;

import com.belleria.war2victory.StringIds;
import com.belleria.war2victory.activity.GameActivity;
import com.belleria.war2victory.net.NetManager;
import com.belleria.war2victory.net.NetRequest;
import com.belleria.war2victory.net.ResultListener;
import com.belleria.war2victory.network.protocol.message.MapInfoPacket;

/**
 * Asks packet 1011 for one page of a group (mode 0 records, 1 alerts, 2 targets) and reports the
 * reply to a CapMessageListener.
 */
public final class PageChangeRequest implements ResultListener
{
    private Context context;

    private CapMessageListener listener;

    public PageChangeRequest(Context context, CapMessageListener listener)
    {
        this.context = context;
        this.listener = listener;
    }

    public final void send(byte mode, int page)
    {
        MapInfoPacket packet = (MapInfoPacket) NetManager.getInstance().request(1011);
        // Mode and page are set on the packet before send(), which receives only its type number.
        packet.setState(mode, (byte) 10, page);
        // GameActivity.activeInstance is passed as the dispatcher; this object is the listener, so
        // the reply returns to onResult.
        NetManager.getInstance().send(this, GameActivity.activeInstance, new int[] {packet.messageType});
    }

    @Override
    public final void onResult(NetRequest request)
    {
        switch (request.messageType)
        {
            case 1011:
                // Code 1 is success; any other code forwards the server's own error text.
                if (request.resultCode == 1)
                {
                    this.listener.onSuccess();
                }
                else
                {
                    this.listener.onPageError(request.errorMessage);
                }
                break;
            // A reply of any other type is still reported, as the generic request-failed string
            // from the context's resources.
            default:
                this.listener.onPageError(this.context.getText(StringIds.requestFailed).toString());
                break;
        }
    }
}
