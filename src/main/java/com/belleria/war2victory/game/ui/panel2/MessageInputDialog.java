/*
 * Dialog that collects one line of text and, on confirm, wraps it with the dialog's type byte in a
 * TextFlagMessage and passes it to the handler registered under 92. The dialog acts as its own
 * HandlerSetter, so onConfirm looks up the handler and hands it to setHandler, which delivers the
 * stored entry.
 */
package com.belleria.war2victory.game.ui.panel2;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.belleria.war2victory.LayoutIds2;
import com.belleria.war2victory.StringIds2;
import com.belleria.war2victory.ViewIds;
import com.belleria.war2victory.activity.GameActivity;
import com.belleria.war2victory.game.protocol.message.HandlerRegistry;
import com.belleria.war2victory.game.protocol.message.HandlerSetter;
import com.belleria.war2victory.game.protocol.message.MessageHandler;
import com.belleria.war2victory.game.protocol.message.TextFlagMessage;
import com.belleria.war2victory.game.ui.dialog.MessageDialog;

public final class MessageInputDialog extends MessageDialog implements
		HandlerSetter {
	private EditText inputField;
	private TextFlagMessage entry;
	private byte type;

	/**
	 * Inflates with GameActivity.activeInstance rather than the given context. Only inputRow is
	 * shown; the extra and footer rows are removed from the layout.
	 */
	public MessageInputDialog(Context context, byte type) {
		super(context);
		this.type = type;
		this.setOkText(StringIds2.inputDialogOk);
		this.setCancelText(StringIds2.inputDialogCancel);
		this.view = View.inflate(GameActivity.activeInstance,
				LayoutIds2.messageInputDialog, (ViewGroup) null);
		this.inputField = (EditText) this.view.findViewById(ViewIds.messageInput);
		this.inputField.setText("");
		this.view.findViewById(ViewIds.inputRow).setVisibility(View.VISIBLE);
		this.view.findViewById(ViewIds.inputExtraRow).setVisibility(View.GONE);
		this.view.findViewById(ViewIds.inputFooterRow).setVisibility(View.GONE);
	}

	@Override
	public final void onConfirm() {
		// Empty input sends nothing and leaves entry as it was.
		if (!this.inputField.getText().toString().equals("")) {
			this.entry = new TextFlagMessage();
			this.entry.text = this.inputField.getText().toString();
			this.entry.flag = this.type;
			// Must follow building entry, because setHandler delivers whatever entry holds at that
			// moment.
			this.setHandler(HandlerRegistry.getInstance().getHandler(92));
		}
	}

	@Override
	public final void setHandler(MessageHandler handler) {
		// Delivers the entry built by the latest non-empty confirm.
		handler.handle(this.entry);
	}
}
