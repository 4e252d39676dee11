/*
 * Dialog whose confirm action reads the trimmed text and starts a SearchHandler with it for the
 * host TabPanel.
 */
package com.belleria.war2victory.game.ui.pager;

import android.content.Context;
import android.view.View;
import android.widget.EditText;

import com.belleria.war2victory.LayoutIds2;
import com.belleria.war2victory.ViewIds;
import com.belleria.war2victory.game.trade.handler.SearchHandler;
import com.belleria.war2victory.game.ui.dialog.MessageDialog;
import com.belleria.war2victory.game.ui.page.TabPanel;

public final class NameInputDialog extends MessageDialog {
	private TabPanel host;
	

	public NameInputDialog(Context context,TabPanel host) {

		super(context);
		this.host = host;
		view = View.inflate(context, LayoutIds2.nameInputDialog, null);
	}

	
	

	public final void onConfirm() {

		String value = ((EditText) view.findViewById(ViewIds.textInput)).getText()
				.toString().trim();

		// Input that is empty after trimming sends nothing, so a field holding only spaces is
		// ignored.
		if (!"".equals(value)) {
			new SearchHandler(host,value).execute();
		}
	}

}
