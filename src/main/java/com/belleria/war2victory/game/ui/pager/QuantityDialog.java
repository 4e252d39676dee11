/*
 * Dialog that reads a whole number on confirm and sends it as the amount of a Quota through a
 * QuotaHandler. The quota also carries the dialog's type and a flag fixed at -1.
 */
package com.belleria.war2victory.game.ui.pager;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.belleria.war2victory.LayoutIds2;
import com.belleria.war2victory.ViewIds;
import com.belleria.war2victory.game.trade.handler.QuotaHandler;
import com.belleria.war2victory.game.trade.model2.Quota;
import com.belleria.war2victory.game.ui.dialog.MessageDialog;

public final class QuantityDialog extends MessageDialog {
	private final byte type;
	private final EditText input;
	private final byte flag;

	public QuantityDialog(Context context, byte type) {

		super(context);
		this.type = type;
		this.flag = -1;
		view = View.inflate(context, LayoutIds2.quantityDialog, null);
		input = (EditText) view.findViewById(ViewIds.numberInput);
		// Sets the keyboard's action to Done for the number field.
		input.setImeOptions(EditorInfo.IME_ACTION_DONE);
	}

	public final void onConfirm() {
		
		int quantity;
		// Empty text sends nothing. Text that Integer.parseInt rejects, such as "12a", " 5" or a
		// value above 2147483647, returns without a request.
		if (!this.input.getText().toString().equals("")) {
			try {
				quantity = Integer.parseInt(this.input.getText().toString());
			
			} catch(Exception e) {
				return;
			}
			{
				// The Quota gets level = type, rank = flag (-1), and amount = the parsed number.
				// Negative numbers pass through unchanged.
				Quota quota = new Quota();
				quota.level = type;
				quota.rank = flag;
				quota.amount = quantity;  
				new QuotaHandler(quota).execute();
			}
		}
	}
}
