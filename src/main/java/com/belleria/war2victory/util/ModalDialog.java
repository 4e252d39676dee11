/*
 * A Dialog whose onBackPressed is empty, so the back key leaves it open and it must be closed by
 * code such as dismiss().
 */
package com.belleria.war2victory.util;

import android.app.Dialog;
import android.content.Context;

final class ModalDialog extends Dialog {
	
	@Override
	public final void onBackPressed() {
	
	}
	
	ModalDialog(final Context context, final int styleId) {
		super(context, styleId);
	}
}
