/*
 * Click handler for the accept button on a detail page. It picks an id, shows the activity
 * overlay, builds a message of type 1145 that carries that id, and sends a request whose reply
 * goes to a RefreshListener bound to the market manager and the page.
 */
package com.belleria.war2victory.game.ui.market;

import android.view.View;

import com.belleria.war2victory.activity.GameActivity;
import com.belleria.war2victory.net.NetManager;
import com.belleria.war2victory.io.net.game.ExpirePacket;
import com.belleria.war2victory.io.net.game.MatchData;

final class AcceptListener implements View.OnClickListener
{
    private final MatchData bean;
    final DetailPage owner;

    AcceptListener( DetailPage detailPage, MatchData data )
    {
        super();
        owner = detailPage;
        bean = data;
    }

    @Override()
    public final void onClick( View view )
    {
        // Own entries use the id of the queued match info passed in at construction; other entries
        // use the id of the page's reward data.
        long id = this.owner.isOwn ? this.bean.id: this.owner.bean.id;
        MarketManager manager = MarketManager.getInstance();
        DetailPage page = this.owner;
        GameActivity.activeInstance.showOverlay();
        ExpirePacket packet = (ExpirePacket)NetManager.getInstance().createPacket( 1145 );
        packet.setExpireTime( id );
        NetManager.getInstance().sendRequest( new RefreshListener( manager, page ), GameActivity.activeInstance, new int[]{ packet.messageType } );
    }
}
