/*
 * Single-method interface that receives any Message2 through handle.
 */
package com.belleria.war2victory.game.protocol.message;

public interface MessageHandler {
   void handle(Message2 message);
}
