/*
 * Dialog that turns confirmed text into an Offer and sends it through a ListHandler. The offer
 * carries the trimmed text as label, the dialog's type as kind, a count fixed at -1, and the page
 * that opened the dialog as source.
 */
package com.belleria.war2victory.game.ui.pager;

import android.content.Context;
import android.view.View;
import android.widget.EditText;

import com.belleria.war2victory.LayoutIds2;
import com.belleria.war2victory.ViewIds;
import com.belleria.war2victory.game.trade.handler.ListHandler;
import com.belleria.war2victory.game.trade.model2.Offer;
import com.belleria.war2victory.game.ui.dialog.MessageDialog;
import com.belleria.war2victory.game.ui.page.BasePage;

public final class RemarkDialog extends MessageDialog {
	private final byte type;
	private final EditText input;
	private final byte flag;
	private final BasePage source;

	public RemarkDialog(Context context, byte type,BasePage source) {

		super(context);
		this.type = type;
		this.flag = -1;
		this.source = source;
		view = View.inflate(context, LayoutIds2.remarkDialog, null);
		input = (EditText) view.findViewById(ViewIds.textInput);
	}

	public final void onConfirm() {
		// The check uses the trimmed text, so input of only spaces is not sent.
		if (!input.getText().toString().trim().equals(""))
		{
			// The text is trimmed again here, so the label never has outer spaces. For example, "
			// hello " becomes "hello".
			Offer offer = new Offer();
			offer.label = input.getText().toString().trim();
			offer.kind = type;
			offer.count = flag;
			offer.source = source;
			new ListHandler(offer).execute();
		}
	}
}
