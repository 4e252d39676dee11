/*
 * Builds a CountMessage from the cached ItemList packet 915 and passes it to the handler
 * registered under 74; the class is both the click listener and the HandlerSetter that receives
 * that handler.
 */
package com.belleria.war2victory.game.ui.panel2;

import android.view.View;

import com.belleria.war2victory.game.protocol.message.CountMessage;
import com.belleria.war2victory.game.protocol.message.HandlerRegistry;
import com.belleria.war2victory.game.protocol.message.HandlerSetter;
import com.belleria.war2victory.game.protocol.message.MessageHandler;
import com.belleria.war2victory.net.NetManager;
import com.belleria.war2victory.net.message.ItemList;

final class ConfirmClickListener3 implements View.OnClickListener, HandlerSetter
{
    /**
     * Created on the first click and reused after that, so each click overwrites count on the same
     * object.
     */
    private CountMessage request;
    final SecondaryPanel owner;

    ConfirmClickListener3(final SecondaryPanel owner) {
        super();
        this.owner = owner;
    }
    
    @Override
    public final void onClick(final View view) {
        final ItemList itemList = (ItemList)NetManager.getInstance().getPacket(915);
        if (this.request == null) {
            this.request = new CountMessage();
        }
        // count is one below the packet's total, e.g. a total of 5 gives 4, and a total of 0 gives
        // -1.
        this.request.count = itemList.total - 1;
        // Looks up handler 74 and hands it straight to setHandler, which makes that handler
        // process request.
        this.setHandler(HandlerRegistry.getInstance().getHandler(74));
    }
    
    @Override
    public final void setHandler(final MessageHandler messageHandler) {
        messageHandler.handle(this.request);
    }
}
