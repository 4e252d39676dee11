/*
 * Dialog that reads a name from a text field and, on confirm, wraps it in an AlliancePacket and
 * hands it to the registry handler for id 82. setHandler is the step that delivers the packet, so
 * it only works after onConfirm has built it.
 */
package com.belleria.war2victory.game.ui.panel2;

import android.content.Context;
import android.view.View;
import android.widget.EditText;

import com.belleria.war2victory.ViewIds;
import com.belleria.war2victory.LayoutIds2;
import com.belleria.war2victory.StringIds2;
import com.belleria.war2victory.game.protocol.message.AlliancePacket;
import com.belleria.war2victory.game.protocol.message.HandlerRegistry;
import com.belleria.war2victory.game.protocol.message.HandlerSetter;
import com.belleria.war2victory.game.protocol.message.MessageHandler;
import com.belleria.war2victory.game.ui.dialog.MessageDialog;

public final class NameInputDialog2 extends MessageDialog implements HandlerSetter {
    private EditText input;
    private AlliancePacket request;

    public NameInputDialog2(Context context) {
        super(context);
        view = View.inflate(context, LayoutIds2.name_input_dialog, null);
        input = (EditText) view.findViewById(ViewIds.name_edit);
        setOkText(StringIds2.ok_text);
        setCancelText(StringIds2.cancel_text);
    }

    @Override
    public final void onConfirm() {
        request = new AlliancePacket();
        // The text is sent as typed; unlike the InputPage submit button, nothing here skips an
        // empty field.
        request.allianceName = input.getText().toString();
        setHandler(HandlerRegistry.getInstance().getHandler(82));
    }

    @Override
    public final void setHandler(MessageHandler handler) {
        // Sends the packet built in onConfirm; called before any confirm, it would pass null.
        handler.handle(request);
    }
}
