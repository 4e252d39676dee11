/*
 * Confirmation dialog that, on confirm, builds a HeartbeatPacket and passes it to the registry
 * handler for id 75 through setHandler.
 */
package com.belleria.war2victory.game.ui.panel2;

import android.content.Context;

import com.belleria.war2victory.StringIds2;
import com.belleria.war2victory.game.protocol.message.HandlerRegistry;
import com.belleria.war2victory.game.protocol.message.HandlerSetter;
import com.belleria.war2victory.game.protocol.message.HeartbeatPacket;
import com.belleria.war2victory.game.protocol.message.MessageHandler;
import com.belleria.war2victory.game.ui.dialog.MessageDialog;

public final class RequestPage extends MessageDialog implements HandlerSetter {
    private HeartbeatPacket request;

    public RequestPage(Context context) {
        super(context);
        setMessage(StringIds2.request_confirm);
    }

    @Override
    public final void onConfirm() {
        // A new packet is made on each confirm, so repeated confirms never reuse an old request.
        request = new HeartbeatPacket();
        setHandler(HandlerRegistry.getInstance().getHandler(75));
    }

    /**
     * Delivers the packet made in onConfirm; until then request is null.
     */
    @Override
    public final void setHandler(MessageHandler handler) {
        handler.handle(request);
    }
}
