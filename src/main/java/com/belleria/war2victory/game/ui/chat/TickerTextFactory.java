/*
 * Builds each view for the secondary ticker switcher: a single-line text item cut with an
 * ellipsis, keeping the layout's own colour until setLine sets one for each message.
 */
package com.belleria.war2victory.game.ui.chat;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import com.belleria.war2victory.LayoutIds;
import com.belleria.war2victory.activity.GameActivity;

final class TickerTextFactory implements ViewSwitcher.ViewFactory {

	final ChatTickerView panel;

	TickerTextFactory(ChatTickerView panel) {
		super();
		this.panel = panel;
	}

	@Override
	public final View makeView() {
		TextView view = (TextView)View.inflate(GameActivity.activeInstance, LayoutIds.tickerTextItem, null);
		view.setSingleLine(true);
		view.setEllipsize(TextUtils.TruncateAt.END);
		return view;
	}
}
