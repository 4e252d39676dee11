/*
 * A page whose content is a TabHost with one tab per TabPanel added through addPage.
 * createContentView rebuilds every tab from pages and fills pageViews in step, so index i in both
 * lists and in the host refers to the same tab. The footer follows the selected tab:
 * createFooterView, and TabChangeListener on each switch, show the pageViews entry for the current
 * tab. styleTabs paints the selected, unselected and disabled indicators and runs again on every
 * tab change.
 */
package com.belleria.war2victory.game.ui.page;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TabHost;
import android.widget.TabWidget;

import com.belleria.war2victory.DrawableIds;
import com.belleria.war2victory.LayoutIds;
import com.belleria.war2victory.ViewIds;

import java.util.ArrayList;

public abstract class TabPage extends BasePage {
	final ArrayList pages;
	/**
	 * A value of 0 or less makes styleTabs use a transparent color instead of a drawable.
	 */
	private int unselectedBackgroundId;
	private int selectedBackgroundId;
	final ArrayList pageViews;
	private ImageView closeButton;
	private final View tabLayout;
	final TabHost tabHost;

	/**
	 * @param contentLayoutId
	 *            页面根布局
	 * @param tabLayoutId
	 *            包含标签的布局
	 * @param hideHeader
	 *            为true时隐藏标题栏，改用标签布局中的关闭按钮
	 */
	public TabPage(Context context, int contentLayoutId, int tabLayoutId, BasePage parent, boolean hideHeader) {
		super(context, contentLayoutId, parent);

		this.pages = new ArrayList(5);
		this.pageViews = new ArrayList(5);

		// The tab layout is inflated separately and only its TabHost becomes the content; with
		// hideHeader, the layout's back button takes over as the close control.
		this.tabLayout = View.inflate(context, tabLayoutId, null);
		this.tabHost = (TabHost) this.tabLayout.findViewById(ViewIds.tabHost);
		this.tabHost.setLayoutParams(fillParams);
		// Default tab drawables; setTabBackgrounds can replace them before the next styleTabs.
		setTabBackgrounds(DrawableIds.tabNormal, DrawableIds.tabSelected);

		if (hideHeader) {
			this.closeButton = ((ImageView) this.tabLayout.findViewById(ViewIds.backButton));

			if (this.closeButton != null) {
				this.closeButton.setOnClickListener(new TabCloseClickListener(this));
				this.closeButton.setVisibility(View.VISIBLE);
			}

			hideHeader();
		}
	}

	/**
	 * Keeps the default page layout as the root and uses layoutId as the tab layout, with the
	 * header shown.
	 */
	private TabPage(Context context, int layoutId, BasePage parent) {
		this(context, LayoutIds.basePage, layoutId, parent, false); // 默认显示标题和背景布局
	}

	public TabPage(Context context, BasePage parent) {
		this(context, LayoutIds.tabPage, parent); // 标签页
	}

	public TabPage(Context context, BasePage parent, byte flag) {
		this(context, parent);
	}

	/**
	 * Only empties pages; the host's tabs and pageViews stay until createContentView runs again.
	 */
	public final void clearPages() {
		this.pages.clear();
	}

	/**
	 * Falls back to tab 0 when there is no host.
	 */
	public final int getCurrentTabIndex() {
		return this.tabHost != null ? this.tabHost.getCurrentTab() : 0;
	}

	public final TabPanel getCurrentPage() {
		return getPage(getCurrentTabIndex());
	}

	public final TabHost getTabHost() {
		return this.tabHost;
	}

	// 获取指定标签页
	public final TabPanel getPage(int tabIndex) {
		return (TabPanel) this.pages.get(tabIndex);
	}

	public final void setTabBackgrounds(int unselectedId, int selectedId) {
		this.unselectedBackgroundId = unselectedId;
		this.selectedBackgroundId = selectedId;
	}

	// 标签页背景样式
	public final void styleTabs(TabHost tabHost) {
		TabWidget tabWidget = tabHost.getTabWidget();
		int count = tabWidget.getChildCount();
		int currentTabIndex = tabHost.getCurrentTab();
		for (int i = 0; i < count; i++) {
			if (i != currentTabIndex) { // 其他标签页背景样式
				if (!tabWidget.getChildTabViewAt(i).isEnabled()) {
					tabWidget.getChildTabViewAt(i).setBackgroundResource(DrawableIds.tabDisabled);
				} else if (this.unselectedBackgroundId > 0) {
					tabWidget.getChildTabViewAt(i).setBackgroundResource(this.unselectedBackgroundId);
				} else {
					tabWidget.getChildTabViewAt(i).setBackgroundColor(0);
				}
			} else { // 当前标签页背景样式
				if (this.selectedBackgroundId > 0) {
					tabHost.getCurrentTabView().setBackgroundResource(this.selectedBackgroundId);
				} else {
					tabHost.getCurrentTabView().setBackgroundColor(0);
				}
			}

			tabWidget.getChildTabViewAt(i).getLayoutParams().width = -2;
		}
	}

	/**
	 * Null panels are skipped, and the page becomes each added panel's listener. The tab appears
	 * only after createContentView runs again.
	 */
	public final void addPage(TabPanel panel) {
		if (panel != null) {
			panel.setListener(this);
			this.pages.add(panel);
		}
	}

	/**
	 * Needs createContentView to have run, since it reads pageViews; a panel whose createView
	 * returned null leaves the footer hidden.
	 */
	@Override
	public final View createFooterView() {
		return (this.pages.size() > 0) && (this.tabHost != null) ? (View) this.pageViews.get(this.tabHost.getCurrentTab()) : null;
	}

	public final void selectTab(int tabIndex) {
		if (this.tabHost != null) {
			this.tabHost.setCurrentTab(tabIndex);
		}
	}

	/**
	 * Refreshes only the panel of the selected tab.
	 */
	@Override
	public void refresh() {
		TabPanel currentPage = getCurrentPage();

		if (currentPage != null) {
			currentPage.refresh3();
		}
	}

	protected void onTabSelected() {
	}

	/**
	 * Returns null when there are no pages. Otherwise it selects tab 0, clears the old tabs and
	 * calls setup, then adds one tab per panel, tagged tab0, tab1 and so on. Each tab uses the
	 * panel's view as its indicator and the panel as its content factory, and the panel's
	 * createView result goes into pageViews at the same index.
	 */
	@Override
	public final View createContentView() {
		int count = this.pages.size();
		if (count <= 0) {
			return null;
		}

		this.pageViews.clear();

		TabWidget tabWidget = this.tabHost.getTabWidget();
		if ((tabWidget != null) && (tabWidget.getChildCount() > 0)) {
			this.tabHost.setCurrentTab(0);
			this.tabHost.clearAllTabs();
		}

		this.tabHost.setup();
		for (int i = 0; i < count; i++) {
			TabPanel page = (TabPanel) this.pages.get(i);
			TabHost.TabSpec tabSpec = this.tabHost.newTabSpec(new StringBuilder().append("tab").append(i).toString());
			tabSpec.setIndicator(page.getView());
			tabSpec.setContent(page);
			this.tabHost.addTab(tabSpec);
			this.pageViews.add(page.createView());
		}

		styleTabs(this.tabHost);
		this.tabHost.setOnTabChangedListener(new TabChangeListener(this));
		this.tabHost.requestFocus();

		return this.tabHost;
	}
}
