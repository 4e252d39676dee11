/*
 * Tab page holding a ListPanel2 and a SecondaryPanel in that order; both pages and the title are
 * set before build() assembles the page.
 */
package com.belleria.war2victory.game.ui.panel2;

import android.content.Context;

import com.belleria.war2victory.StringIds2;
import com.belleria.war2victory.game.ui.page.TabPage;

public final class StatusPanel extends TabPage {
	public StatusPanel(Context context) {
		super(context, null, (byte) 0);
		this.addPage(new ListPanel2(context));
		this.addPage(new SecondaryPanel(context));
		this.setTitleRes(StringIds2.statusTitle);
		this.build();
	}

	@Override
	public final void onTransitionEnd() {
	}
}
