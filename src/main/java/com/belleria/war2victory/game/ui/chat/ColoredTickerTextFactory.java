/*
 * Builds each view for the primary ticker switcher: a single-line text item that ends in an
 * ellipsis, preset to the ticker text colour, which setLine can still replace for a given message.
 */
package com.belleria.war2victory.game.ui.chat;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import com.belleria.war2victory.LayoutIds;
import com.belleria.war2victory.activity.GameActivity;

final class ColoredTickerTextFactory implements ViewSwitcher.ViewFactory {

	final ChatTickerView panel;

	ColoredTickerTextFactory(ChatTickerView panel) {
		super();
		this.panel = panel;
	}

	@Override
	public final View makeView() {
		TextView view = (TextView)View.inflate(GameActivity.activeInstance, LayoutIds.tickerTextItem, null);
		view.setTextColor(this.panel.textColor);
		view.setSingleLine(true);
		view.setEllipsize(TextUtils.TruncateAt.END);
		return view;
	}
}
