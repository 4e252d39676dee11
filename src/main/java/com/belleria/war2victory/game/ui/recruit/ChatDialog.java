/*
 * Dialog with a single text field for a chat message. On confirm, the trimmed input is put into a
 * new ChatPacket and passed to the handler registered under id 21. Empty or blank input sends
 * nothing. setHandler hands the current chatPacket to whatever handler it receives.
 */
package com.belleria.war2victory.game.ui.recruit;

import android.content.Context;
import android.view.View;
import android.widget.EditText;

import com.belleria.war2victory.LayoutIds2;
import com.belleria.war2victory.ViewIds;
import com.belleria.war2victory.game.protocol.message.ChatPacket;
import com.belleria.war2victory.game.protocol.message.HandlerRegistry;
import com.belleria.war2victory.game.protocol.message.HandlerSetter;
import com.belleria.war2victory.game.protocol.message.MessageHandler;
import com.belleria.war2victory.game.ui.dialog.MessageDialog;

public final class ChatDialog extends MessageDialog implements HandlerSetter {

    private ChatPacket chatPacket;
    private EditText inputEdit;

    public ChatDialog(final Context context) {
        super(context);
        // Replaces the inherited view field with the chat layout.
        view = View.inflate(context, LayoutIds2.chatDialog, null);

        inputEdit = (EditText) view.findViewById(ViewIds.chatInput);
        inputEdit.clearFocus();
    }

    // MessageDialog
    @Override
    public final void onConfirm() {
        String userInput = inputEdit.getText().toString().trim();
        if (!"".equals(userInput)) {
            chatPacket = new ChatPacket();
            chatPacket.message = userInput;
            // setHandler is called directly with the handler that was looked up, so the packet
            // just built goes out at once.
            setHandler(HandlerRegistry.getInstance().getHandler(21));
        }
    }

    // HandlerSetter
    @Override
    public final void setHandler(final MessageHandler handler) {
        // Passes the most recently built packet, which is null until a confirm with non-blank text
        // has happened.
        handler.handle(chatPacket);
    }

}
