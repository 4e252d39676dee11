/*
 * Shows the text of packet 989 in a scroll view under a MissionPanel parent, with no footer;
 * MissionPanel opens it after a successful 989 reply. A null text shows as empty. refresh does
 * nothing, so the text is read only when the content view is built.
 */
package com.belleria.war2victory.game.ui.panel2;

import android.content.Context;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import com.belleria.war2victory.LayoutIds2;
import com.belleria.war2victory.StringIds2;
import com.belleria.war2victory.ViewIds;
import com.belleria.war2victory.game.ui.page.BottomBarPage;
import com.belleria.war2victory.net.NetManager;
import com.belleria.war2victory.net.message.StringPacket;

public final class TextDetailPanel extends BottomBarPage {

	/**
	 * New page.<br>
	 * 新分頁.<br>
	 */
	public TextDetailPanel(Context context, MissionPanel parent) {
		super(context, parent);
		setTitleRes(StringIds2.textDetailTitle);
		build();
	}

	@Override
	public final View createFooterView() {
		return null;
	}

	@Override
	public final void refresh() {
	}

	@Override
	public final View createContentView() {
		ScrollView panel = (ScrollView) View.inflate(getContext(),
				LayoutIds2.textDetailPanel, null);
		TextView textView = (TextView) panel
				.findViewById(ViewIds.textDetailText);
		StringPacket textDetailMessage = (StringPacket) NetManager
				.getInstance().getPacket(989);
		if (textDetailMessage.text != null) {
			textView.setText(textDetailMessage.text);
		} else {
			textView.setText("");
		}
		return panel;
	}

	@Override
	public final void onTransitionEnd() {
	}
}
