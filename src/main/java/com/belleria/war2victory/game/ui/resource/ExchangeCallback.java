/*
 * Holds one BuildingMessage. When it is given a MessageHandler through setHandler, it passes that
 * message to the handler's handle method right away. ExchangeClickListener uses it with the
 * handler registered under 11.
 */
package com.belleria.war2victory.game.ui.resource;

import com.belleria.war2victory.game.protocol.message.BuildingMessage;
import com.belleria.war2victory.game.protocol.message.HandlerSetter;
import com.belleria.war2victory.game.protocol.message.MessageHandler;

final class ExchangeCallback
    implements HandlerSetter
{

    ExchangeCallback(ExchangeClickListener exchangeclicklistener, BuildingMessage buildingmessage)
    {
        parent = exchangeclicklistener;
        request = buildingmessage;
    }

    @Override
    public final void setHandler(MessageHandler messagehandler)
    {
        messagehandler.handle(request);
    }

    final ExchangeClickListener parent;
    private final BuildingMessage request;
}
