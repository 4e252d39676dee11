/*
 * Dialog that reads a page number from its text field on confirm. It hands that number, together
 * with the owning PagedTabPage, to a SelectSlotHandler.
 */
package com.belleria.war2victory.game.ui.pager;

import android.content.Context;
import android.view.View;
import android.widget.EditText;

import com.belleria.war2victory.LayoutIds2;
import com.belleria.war2victory.ViewIds;
import com.belleria.war2victory.game.trade.handler.SelectSlotHandler;
import com.belleria.war2victory.game.ui.dialog.MessageDialog;

public final class JumpInputDialog extends MessageDialog {
	private PagedTabPage panel;
	

	public JumpInputDialog(Context context,PagedTabPage panel) {

		super(context); 
		this.panel = panel;
		view = View.inflate(context, LayoutIds2.jumpInputDialog, null);
	}

	
	

	public final void onConfirm() {

		String value = ((EditText) view.findViewById(ViewIds.numberInput)).getText()
				.toString().trim();

		int page = 1;
		// Blank or all-space input returns without a request.
		if (!"".equals(value)) {
			// Values outside the int range return here, so Integer.parseInt below gets a value that
			// fits.
			if (Long.parseLong(value) > Integer.MAX_VALUE || Long.parseLong(value) < Integer.MIN_VALUE) {
				return;
			}
		}else {
			return;
		}
		page = Integer.parseInt(value);
		// Zero or negative pages are raised to 1. For example, "-3" requests page 1 and "0"
		// requests page 1.
		if(page <=0){
		    page = 1;
		}
		// The handler gets the panel so the result can be applied to the page that opened the
		// dialog.
		new SelectSlotHandler(panel,page).execute();
	}

}
