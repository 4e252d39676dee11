/*
 * Tab panel that lists member-list entries (message 2105) page by page and owns the pager bar
 * below the list. The constructor picks the list adapter from the cached packet's count, builds
 * the list container and the pager panel, and wires one listener to each button. The page
 * listeners write the wanted page into data.mode, set requesting, and send 2105 with this tab as
 * the result listener. onResult takes the reply packet and either refreshes the pager and list or
 * shows the error, then clears requesting. JumpInputListener and resetPagerView switch the panel
 * between normal pager and page-number entry.
 */
package com.belleria.war2victory.game.ui.pager;

import android.content.Context;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.belleria.war2victory.StringIds2;
import com.belleria.war2victory.LayoutIds2;
import com.belleria.war2victory.ViewIds;
import com.belleria.war2victory.activity.GameActivity;
import com.belleria.war2victory.city2.MemberListPacket;
import com.belleria.war2victory.game.ui.dialog.TextDialog;
import com.belleria.war2victory.game.ui.page.TabPanel;
import com.belleria.war2victory.game.ui.panel.PanelManager;
import com.belleria.war2victory.game.ui.ListViewFactory;
import com.belleria.war2victory.net.NetManager;
import com.belleria.war2victory.net.NetRequest;
import com.belleria.war2victory.net.ResultListener;

public final class RankingTab extends TabPanel implements ResultListener {
	private ListView			listView;
	private BaseAdapter			adapter;
	private Button				hiddenButton;
	private Button				ruleButton;
	private Button				rewardButton;
	PagerPage					host;
	LinearLayout				pagerBar;
	Button						prevButton;
	Button						nextButton;
	Button						pageButton;
	TextView					totalPagesView;
	EditText					pageInput;
	Button						confirmButton;
	Button						cancelButton;
	Context						context;
	LinearLayout				pageContainer;
	private View				panelView;
	/**
	 * Holds the latest 2105 packet: page is the current page, slot the last page, and mode the
	 * page to request next. onResult replaces it.
	 */
	MemberListPacket			data;
	/**
	 * True while the page-number entry controls are shown.
	 */
	boolean						editing;
	/**
	 * Set by the page listeners before they send 2105 and cleared in onResult. Each sender checks
	 * it, so only one page request is pending at a time.
	 */
	boolean						requesting;

	public RankingTab(final PagerPage host) {
		super(host.getContext());
		this.context = host.getContext();
		this.host = host;
		this.setTextRes(StringIds2.rankingTabTitle);

		this.data = (MemberListPacket) NetManager.getInstance().createRequest(2105);

		// With a count of zero or less, an EmptyAdapter fills the list and the list is disabled.
		// Otherwise the member adapter is used with row clicks turned off. The choice is made only
		// here, so a later reply that has entries does not swap the adapter.
		if (this.data.count <= 0) {
			this.adapter = new EmptyAdapter(this.context);
			this.pageContainer = ListViewFactory.buildPanelWithHeader(this.adapter, 11);

			// Child 1 of the container from buildPanelWithHeader is cast to ListView, so this cast
			// depends on that layout.
			this.listView = (ListView) this.pageContainer.getChildAt(1);
			this.listView.setEnabled(false);
		} else {
			this.adapter = new MemberAdapter(context);
			this.pageContainer = ListViewFactory.buildPanelWithHeader(this.adapter, 11);

			this.listView = (ListView) this.pageContainer.getChildAt(1);
			this.listView.setClickable(false);
		}
		this.panelView = View.inflate(this.context,
				LayoutIds2.pagerPanel, null);

		this.pagerBar = (LinearLayout) this.panelView.findViewById(ViewIds.pagerBar);

		this.prevButton = (Button) this.panelView.findViewById(ViewIds.prevPageButton);
		this.prevButton.setText(this.context.getResources().getText(
				StringIds2.previousPage).toString());

		this.nextButton = (Button) this.panelView.findViewById(ViewIds.nextPageButton);
		this.nextButton.setText(this.context.getResources().getText(
				StringIds2.nextPage).toString());

		this.pageButton = (Button) this.panelView.findViewById(ViewIds.pageNumberButton);
		this.totalPagesView = (TextView) this.panelView.findViewById(ViewIds.totalPagesText);

		this.pageInput = (EditText) this.panelView.findViewById(ViewIds.pageNumberInput);
		this.confirmButton = (Button) this.panelView.findViewById(ViewIds.pageConfirmButton);
		this.cancelButton = (Button) this.panelView.findViewById(ViewIds.pageCancelButton);

		this.hiddenButton = (Button) this.panelView.findViewById(ViewIds.pagerExtraButton);
		// This extra button is always hidden in this tab.
		this.hiddenButton.setVisibility(View.GONE);
		this.ruleButton = (Button) this.panelView.findViewById(ViewIds.ruleButton);
		this.rewardButton = (Button) this.panelView.findViewById(ViewIds.rewardButton);

		this.prevButton.setOnClickListener(new PrevPageListener(this));
		this.nextButton.setOnClickListener(new NextPageListener(this));
		this.ruleButton.setOnClickListener(new RulesClickListener(this));
		this.rewardButton.setOnClickListener(new InfoClickListener(this));
		this.pageButton.setOnClickListener(new JumpInputListener(this));
		this.confirmButton.setOnClickListener(new JumpConfirmListener(this));
		this.cancelButton.setOnClickListener(new CancelJumpListener(this));
	}

	final void resetPagerView() {
		this.pagerBar.setVisibility(View.VISIBLE);
		this.pageButton.setVisibility(View.VISIBLE);
		this.totalPagesView.setVisibility(View.VISIBLE);
		this.prevButton.setVisibility(View.VISIBLE);
		this.nextButton.setVisibility(View.VISIBLE);
		this.pageInput.setVisibility(View.GONE);
		this.confirmButton.setVisibility(View.GONE);
		this.cancelButton.setVisibility(View.GONE);
		this.editing = false;
	}

	private void updatePager() {
		resetPagerView();
		// For example, page 1 of 4 disables Previous and enables Next, page 4 of 4 does the
		// reverse, and a single page disables both.
		this.prevButton.setEnabled(data.page > 1);
		this.nextButton.setEnabled(data.page < data.slot);
		// Concatenating with "" turns the int into text, so setText does not treat it as a string
		// resource id.
		this.pageButton.setText("" + data.page);
		this.totalPagesView.setText(" /" + data.slot);
	}

	@Override
	public final View createView() {
		// Syncs the pager with the cached packet before the panel is handed out.
		this.updatePager();
		return this.panelView;
	}

	@Override
	public final void onResult(final NetRequest request) {
		switch (request.messageType) {
            case 2105:
                data = (MemberListPacket) request;
                // On resultCode 1, the pager and list redraw from the new packet. Any other code
                // shows request.errorMessage in a TextDialog. The overlay that the sender showed
                // is hidden on both paths.
                if (data.resultCode == 1) {
                    this.refresh3();
                    GameActivity.activeInstance.hideOverlay();
                }
                else {
                    PanelManager.show(this.context, new TextDialog(this.context, request.errorMessage));
                    GameActivity.activeInstance.hideOverlay();
                }
                // Cleared whatever the result, so a failed request does not leave the pager
                // buttons blocked.
                this.requesting = false;
        }
	}

	@Override
	public final View createTabContent(final String key) {
		// The tab content is the list container; the pager panel comes from createView instead.
		return this.pageContainer;
	}

    @Override
    public final void refresh3() {
        this.updatePager();
        // Scrolls back to the top so a new page starts at its first row, then notifies the adapter
        // so it re-reads its packet's list.
        this.listView.setSelection(0);
        this.adapter.notifyDataSetChanged();
        this.listView.invalidate();
    }
}
