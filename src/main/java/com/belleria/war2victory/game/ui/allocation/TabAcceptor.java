/*
 * Holds a ScorePacket and hands it to any MessageHandler passed to setHandler, which calls handle
 * with it straight away. The GridItemClickListener it is built with is stored alongside.
 */
package com.belleria.war2victory.game.ui.allocation;

import com.belleria.war2victory.game.protocol.message.HandlerSetter;
import com.belleria.war2victory.game.protocol.message.MessageHandler;
import com.belleria.war2victory.game.protocol.message.ScorePacket;

final class TabAcceptor implements HandlerSetter {
    final GridItemClickListener owner;
    private final ScorePacket tab;

    TabAcceptor(GridItemClickListener owner, ScorePacket tab) {
        this.owner = owner;
        this.tab = tab;
    }

    @Override
    public final void setHandler(MessageHandler messageHandler) {
        messageHandler.handle(this.tab);
    }
}
