/*
 * Listener set on the panel's anchor view. Having a click listener makes the anchor clickable, so
 * taps on it stop there.
 */
package com.belleria.war2victory.game.ui.panel;

import android.view.View;

/**
 * 面板的单击事件处理者<BR>
 * <P>
 * 功能描述: 面板的单击事件处理者
 * </P>
 */
final class PanelClickListener implements View.OnClickListener {

	final PanelManager manager;

	PanelClickListener(PanelManager manager) {
		this.manager = manager;
	}

	@Override
	public final void onClick(View v) {
		// 仅拦截点击，不做处理
	}
}
