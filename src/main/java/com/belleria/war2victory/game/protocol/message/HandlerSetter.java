/*
 * Single-method interface through which an implementer is given a MessageHandler.
 */
package com.belleria.war2victory.game.protocol.message;

public interface HandlerSetter {
   void setHandler(MessageHandler handler);
}
