/*
 * Click handler for the decline button. It shows the overlay, builds a message of type 1147
 * carrying the id of the queued match info, and sends a request whose reply goes to a
 * ShowAuctionListener holding the market manager and the detail page. Unlike accept, the id here
 * does not depend on isOwn.
 */
package com.belleria.war2victory.game.ui.market;

import android.view.View;

import com.belleria.war2victory.activity.GameActivity;
import com.belleria.war2victory.net.NetManager;
import com.belleria.war2victory.io.net.game.MatchData;
import com.belleria.war2victory.io.net.game.NamePacket;

final class DeclineListener implements View.OnClickListener
{
    private final MatchData bean;
    final DetailPage owner;

    DeclineListener( DetailPage detailPage, MatchData data )
    {
        super();
        owner = detailPage;
        bean = data;
    }

    @Override()
    public final void onClick( View view )
    {
        MarketManager manager = MarketManager.getInstance();
        long id = bean.id;
        DetailPage page = this.owner;
        GameActivity.activeInstance.showOverlay();
        NamePacket packet = (NamePacket)NetManager.getInstance().createPacket( 1147 );
        packet.setId( id );
        NetManager.getInstance().sendRequest( new ShowAuctionListener( manager, page ), GameActivity.activeInstance, new int[]{ packet.messageType } );
    }
}
