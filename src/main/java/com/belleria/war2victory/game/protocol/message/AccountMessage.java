/*
 * Plain holder whose public account, email, password and type fields are filled by callers; its id
 * is fixed at 57.
 */
package com.belleria.war2victory.game.protocol.message;

public final class AccountMessage implements Message2 {
   public String account;
   public String email;
   public String password;
   public byte type;

   @Override
   public final int getMessageId() {
      return 57;
   }
}
