/*
 * Common type of the message classes; implementers report an int id through getMessageId.
 */
package com.belleria.war2victory.game.protocol.message;

public interface Message2 {
   int getMessageId();
}
