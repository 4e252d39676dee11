/*
 * Tabbed page that creates its tab panels and registers them with addPage. It then calls build and
 * selectTab(0), so the PagerView, which is added first, is the tab that opens selected.
 */
package com.belleria.war2victory.game.ui.pager;

import android.content.Context;

import com.belleria.war2victory.StringIds2;
import com.belleria.war2victory.game.ui.page.TabPage;

public final class PagerPage extends TabPage {
	private PagerView pager;
	private RosterPanel firstTab;
	private PagedTabPage secondTab;
	private RankingTab thirdTab;
	private ExchangePanel fourthTab;
	private SpendPanel fifthTab;
	private RecordTabPanel sixthTab;

	public PagerPage(Context context) {

		super(context, null);
		// Record id and title are set before any page is added.
		setRecordId(14000);
		setTitleRes(StringIds2.pagerPageTitle);
		
		pager = new PagerView(this);
		firstTab = new RosterPanel(this);
		secondTab = new PagedTabPage(getContext(), StringIds2.pagedTabTitle);
		thirdTab = new RankingTab(this);
		fourthTab = new ExchangePanel(this);
		fifthTab = new SpendPanel(this);
		sixthTab = new RecordTabPanel(getContext());
		
		// Tab order follows these addPage calls, not the field order. The exchange panel comes
		// third, and the paged tab comes fourth.
		addPage(pager);
		addPage(firstTab);
		addPage(fourthTab);
		addPage(secondTab);
		addPage(thirdTab);
		addPage(sixthTab);
		
		// All pages are added before build and selectTab(0) run.
		build();
		selectTab(0);
	}

	public final void onTransitionEnd() {

	}
}
