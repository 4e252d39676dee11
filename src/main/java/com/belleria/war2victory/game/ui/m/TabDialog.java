/*
 * Hosts three UnitTab pages, for tab types 0, 1 and 2, inside a tab page. After building, it
 * enables only the tabs whose index is at most the last index reported by packet 721, styles them
 * and opens that last tab. refresh repeats the tab update after the base refresh.
 */
package com.belleria.war2victory.game.ui.m;

import android.content.Context;
import android.widget.TabHost;

import com.belleria.war2victory.StringIds2;
import com.belleria.war2victory.game.ui.page.BasePage;
import com.belleria.war2victory.game.ui.page.TabPage;
import com.belleria.war2victory.net.NetManager;
import com.belleria.war2victory.c.b.protocol.TerrainListMessage;

/**
 * 部队标签对话框.
 * 
 * 
 * 
 */
public final class TabDialog extends TabPage {

	/**
	 * 部队标签对话框.
	 * 
	 * @param context
	 *            上下文
	 * @param owner
	 *            拥有者
	 */
	public TabDialog(final Context context, final BasePage owner) {
		super(context, owner, (byte) 0);

		setTitleRes(StringIds2.dialogTitle);

		addPage(new UnitTab(context, 0));
		addPage(new UnitTab(context, 1));
		addPage(new UnitTab(context, 2));

		// build must come before refreshTabs, which reads the tab widget's children.
		build();
		refreshTabs();
	}

	private void refreshTabs() {
		// For example, lastIndex 1 enables tabs 0 and 1, disables tab 2 and selects tab 1.
		final int lastIndex = ((TerrainListMessage) NetManager.getInstance()
				.getPacket(721)).getLastIndex();
		final TabHost tabHost = getTabHost();

		// 只启用不超过最后索引的标签.
		for (int i = 0; i < tabHost.getTabWidget().getTabCount(); i++) {
			if (i <= lastIndex) {
				tabHost.getTabWidget().getChildAt(i).setEnabled(true);
			} else {
				tabHost.getTabWidget().getChildAt(i).setEnabled(false);
			}
		}
		styleTabs(tabHost);

		tabHost.setCurrentTab(lastIndex);
	}

	@Override
	public void onTransitionEnd() {
	}

	@Override
	public void refresh() {
		super.refresh();
		refreshTabs();
	}

}
