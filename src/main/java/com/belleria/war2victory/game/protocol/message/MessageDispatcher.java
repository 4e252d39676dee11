/*
 * Single-method interface that accepts any Message2 through dispatch.
 */
package com.belleria.war2victory.game.protocol.message;

public interface MessageDispatcher {
   void dispatch(Message2 message);
}
