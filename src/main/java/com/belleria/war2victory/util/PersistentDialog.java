/*
 * A Dialog that overrides onBackPressed with an empty body, so pressing back never closes it.
 */
package com.belleria.war2victory.util;

import android.app.Dialog;
import android.content.Context;

final class PersistentDialog extends Dialog {
	
	@Override
	public final void onBackPressed() {
		
	}
	
	PersistentDialog(final Context context, final int theme) {
		super(context, theme);
	}	
}
