/*
 * Tab panel that lists the entries of the shared message-2101 packet and pages through them with
 * server requests. Prev, next and jump clicks in the listener classes write the wanted page into
 * pageInfo.type, set loading, and send message 2101 with this panel as listener. onResult swaps in
 * the reply, redraws the bar and list, and clears loading. A row click sends message 2102, and a
 * successful reply opens a GeneralInfoPage. The bar switches between the pager buttons and a
 * page-number field.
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

import com.belleria.war2victory.LayoutIds2;
import com.belleria.war2victory.StringIds2;
import com.belleria.war2victory.ViewIds;
import com.belleria.war2victory.activity.GameActivity;
import com.belleria.war2victory.city2.PlayerInfoPacket;
import com.belleria.war2victory.city2.TroopListPacket;
import com.belleria.war2victory.game.ui.ListViewFactory;
import com.belleria.war2victory.game.ui.detail2.GeneralInfoPage;
import com.belleria.war2victory.game.ui.dialog.TextDialog;
import com.belleria.war2victory.game.ui.page.TabPanel;
import com.belleria.war2victory.game.ui.panel.PanelManager;
import com.belleria.war2victory.net.NetManager;
import com.belleria.war2victory.net.NetRequest;
import com.belleria.war2victory.net.ResultListener;

public final class PagerView extends TabPanel implements ResultListener{

	private BaseAdapter adapter;
	/**
	 * Packet taken from NetManager for message 2101. Listeners read page and total from it and
	 * write the wanted page into type before sending. onResult replaces it with each reply.
	 */
	TroopListPacket pageInfo;
	Context context;
	
	/**
	 * Packet for message 2102. RecordClickListener2 fills in its target before each request, and
	 * onResult swaps in the reply.
	 */
	PlayerInfoPacket selectInfo;
	
	private ListView listView;
	private LinearLayout listContainer;
	/**
	 * True while the page-number field is shown instead of the pager buttons.
	 * ShowPageInputListener sets it and showPagerView clears it.
	 */
	boolean pendingRefresh;
	
	/**
	 * True from the moment a 2101 request is sent until its reply is handled. The page listeners
	 * send nothing while it is set.
	 */
	boolean loading;
	private View contentView;
	LinearLayout pagerBar;
	Button prevButton;
	Button nextButton;
	Button pageButton;
	TextView pageTotal;
	EditText pageInput;
	Button confirmButton;
	Button cancelButton;
	private Button extraButton;
	private Button jumpButton;
	private Button noteButton;
	/**
	 * Owning page. It is passed as source to RemarkDialog and as parent to GeneralInfoPage.
	 */
	PagerPage host;
	

	public PagerView(PagerPage host) {

		super(host.getContext());

		context = host.getContext();
		this.host = host;
		setTextRes(StringIds2.pagerTabTitle);
		pageInfo = (TroopListPacket) NetManager.getInstance().getPacket(
				2101);
		selectInfo = (PlayerInfoPacket) NetManager.getInstance().getPacket(
				2102);
		
		// Without entries a single placeholder row is shown and the list is disabled
		if (pageInfo.count <= 0) {
			adapter = new EmptyAdapter(this.host.getContext());
			listContainer = ListViewFactory
					.buildPanelWithHeader(adapter, 10);
			// The ListView is taken as child 1 of the container built by ListViewFactory, the same
			// way in both branches.
			listView = (ListView) listContainer.getChildAt(1);
			listView.setEnabled(false);
		}
		else{
				// Otherwise rows come from RecordAdapter2 and row clicks load details. The adapter
				// choice is fixed here, and refresh3 only notifies this adapter, so a list that
				// starts with the placeholder keeps it after later replies.
				adapter = new RecordAdapter2(this.host.getContext());
			listContainer = ListViewFactory
					.buildPanelWithHeader(adapter, 10);
			listView = (ListView) listContainer.getChildAt(1);
			listView.setOnItemClickListener(new RecordClickListener2(this));
		}
		
		// The pager bar is inflated apart from the list. createView returns this bar, while
		// createTabContent returns the list container.
		contentView = View.inflate(context, LayoutIds2.pagerBarLayout, null);

		pagerBar = (LinearLayout) contentView.findViewById(ViewIds.pagerBar);
		prevButton = (Button) contentView.findViewById(ViewIds.prevPageButton);
		prevButton.setText(context.getResources().getText(StringIds2.prevPageText).toString());
		nextButton = (Button) contentView.findViewById(ViewIds.nextPageButton);
		nextButton.setText(context.getResources().getText(StringIds2.nextPageText).toString());
		pageButton = (Button) contentView.findViewById(ViewIds.pageNumberButton);
		pageTotal = (TextView) contentView.findViewById(ViewIds.pageTotalText);
		pageInput = (EditText) contentView.findViewById(ViewIds.pageNumberInput);
		confirmButton = (Button) contentView.findViewById(ViewIds.pageConfirmButton);
		cancelButton = (Button) contentView.findViewById(ViewIds.pageCancelButton);
		extraButton = (Button) contentView.findViewById(ViewIds.extraButton);
		extraButton.setVisibility(View.VISIBLE);
		// The extra button is made visible and starts a list fetch through FetchListListener.
		extraButton.setOnClickListener(new FetchListListener(this));
		jumpButton = (Button) contentView.findViewById(ViewIds.jumpButton);
		noteButton = (Button) contentView.findViewById(ViewIds.noteButton);
		
		noteButton.setOnClickListener(new OpenRemarkDialogListener(this));
		jumpButton.setOnClickListener(new OpenQuantityDialogListener(this));
		
		// The navigation listeners reach this panel's fields through package access and share its
		// loading and pageInfo state.
		prevButton.setOnClickListener(new PrevPageRequestListener(this));
		nextButton.setOnClickListener(new NextPageRequestListener(this));
		pageButton.setOnClickListener(new ShowPageInputListener(this));
		confirmButton.setOnClickListener(new JumpPageListener(this));
		cancelButton.setOnClickListener(new ShowPagerListener(this));
	}

	/**
	 * Returns the bar to button mode: it shows the bar and page controls, hides the input row, and
	 * clears pendingRefresh. ShowPageInputListener does the reverse.
	 */
	final void showPagerView() {

		pagerBar.setVisibility(View.VISIBLE);
		pageButton.setVisibility(View.VISIBLE);
		pageTotal.setVisibility(View.VISIBLE);
		prevButton.setVisibility(View.VISIBLE);
		nextButton.setVisibility(View.VISIBLE);

		pageInput.setVisibility(View.GONE);
		confirmButton.setVisibility(View.GONE);
		cancelButton.setVisibility(View.GONE);

		pendingRefresh = false;
	}

	/**
	 * Redraws the bar from pageInfo. For example, page 1 of 3 disables prev, enables next, and
	 * shows "1" and " /3".
	 */
	private void refreshPager() {

		showPagerView();

		prevButton.setEnabled(pageInfo.page > 1);
		nextButton.setEnabled(pageInfo.page < pageInfo.total);
		pageButton.setText("" + pageInfo.page);
		
		pageTotal.setText(" /" + pageInfo.total);
	}
	

	/**
	 * Syncs the buttons with the current packet before the bar view is handed out.
	 */
	public final View createView() {

		refreshPager();

		return contentView;
	}

	/**
	 * Handles replies for both message types on this panel. For 2101, the overlay shown by the
	 * sender is hidden on either outcome and loading is cleared, so another page can be requested
	 * even after an error.
	 */
	public void onResult(NetRequest response) {
		switch (response.messageType) {
		case 2101:
			// pageInfo is replaced before the result check, so even a failed reply becomes the
			// packet that the listeners read next.
			this.pageInfo = (TroopListPacket) response;
			// A resultCode of 1 counts as success. Any other value shows the reply's errorMessage
			// in a TextDialog.
			if(pageInfo.resultCode == 1){
				refresh3();
				GameActivity.activeInstance.hideOverlay();
			}else {
				PanelManager.show(context, new TextDialog(context,response.errorMessage));
				GameActivity.activeInstance.hideOverlay();
			}
			loading = false;
			break;
		// The overlay is hidden first. With resultCode 1 a GeneralInfoPage opens over the host
		// page; otherwise the error text is shown.
		case 2102:
			this.selectInfo = (PlayerInfoPacket) response;
			GameActivity.activeInstance.hideOverlay();
			if(selectInfo.resultCode == 1){
				new GeneralInfoPage(context,this.host, (byte)3).showAnimated(false);
			}else{
				PanelManager.show(context, new TextDialog(context,response.errorMessage));
			}
			break;
		default:
			break;
		}
	
	}
	
	/**
	 * The tab body is the list container built in the constructor.
	 */
	@Override
	public View createTabContent(String tabName) {
		return listContainer;
	}

	/**
	 * Runs after a successful page reply. It redraws the bar, scrolls to the first row, and tells
	 * the adapter its data changed so the rows are drawn again.
	 */
	@Override
	public void refresh3() {
		refreshPager();
		listView.setSelection(0);
		adapter.notifyDataSetChanged();
		listView.invalidate();
	}


}
