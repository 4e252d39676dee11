/*
 * Click handler for the error dialog opened by ResponseHandler on result -2; a click calls
 * onSelect(0) on the screen GameUiProvider currently returns.
 */
package com.belleria.war2victory.game.ui.recruit;

import android.view.View;

import com.belleria.war2victory.game.control.GameUiProvider;

// 点击监听器
final class HandlerClickListener implements android.view.View.OnClickListener
{
	final ResponseHandler handler;
	
	HandlerClickListener(ResponseHandler handler) {
		super();
		this.handler = handler;
	}

	@Override
	public final void onClick(View v) {
		GameUiProvider.getInstance().getScreen().onSelect(0);
	}
}
