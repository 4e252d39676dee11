/*
 * An OptionsDialog whose three option handlers each run their listener, if set, with that option's
 * view before the base handling. The constructor maps the ok listener to the first option and the
 * cancel listener to the second. The third is always null, so that option only runs the base
 * handling.
 */
package com.belleria.war2victory.util;

import android.content.Context;
import android.view.View;

import com.belleria.war2victory.game.ui.dialog.OptionsDialog;

final class TripleButtonDialog extends OptionsDialog 
{
	private final View.OnClickListener primaryListener;
	private final View.OnClickListener secondaryListener;
	private final View.OnClickListener tertiaryListener;
	
	@Override
	public final void onFirstOption() {
		if (primaryListener != null) 
		{
			primaryListener.onClick(getFirstView());
		}
		// The base handling runs whether or not a listener was set, and the same holds for the
		// other two options.
		super.onFirstOption();
	}
	
	@Override
	public final void onSecondOption() {
		if (secondaryListener != null) 
		{
			secondaryListener.onClick(getSecondView());
		}
		super.onSecondOption();	
	}
	
	@Override
	public final void onThirdOption() {
		if (tertiaryListener != null) 
		{
			tertiaryListener.onClick(getThirdView());
		}
		super.onThirdOption();	
	}
	
	TripleButtonDialog(final Context context, final String content, final View.OnClickListener isOk, final View.OnClickListener isCancel) {
		super(context, content);
		primaryListener = isOk;
		secondaryListener = isCancel;
		tertiaryListener = null;
	}
}
