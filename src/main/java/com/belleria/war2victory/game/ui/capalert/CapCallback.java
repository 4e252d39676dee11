/*
 * Callback for CapRequest's reply: onSuccess on result code 1, otherwise onError with a message.
 */
package com.belleria.war2victory.game.ui.capalert;

public interface CapCallback
{
    void onError(String msg);
    void onSuccess();
}
