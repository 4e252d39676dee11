/*
 * Shows one page of squad entries, with controls for paging, jumping to a page, and opening
 * related actions. The page data is the squad record keyed 0 in data slot 909, fetched once in the
 * constructor. createView must run before createTabContent and refresh3, because those use the
 * buttons and fields it looks up. The panel switches between a paging bar and a page-number input
 * through ShowInputClickListener and restoreDefaultView. The sibling listeners read and write its
 * package-private fields directly.
 */
package com.belleria.war2victory.game.ui.panel2;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.belleria.war2victory.LayoutIds2;
import com.belleria.war2victory.StringIds2;
import com.belleria.war2victory.ViewIds;
import com.belleria.war2victory.game.protocol.message.HandlerSetter;
import com.belleria.war2victory.game.protocol.message.MessageHandler;
import com.belleria.war2victory.game.protocol.message.ReinforcePacket;
import com.belleria.war2victory.game.ui.ListViewFactory;
import com.belleria.war2victory.game.ui.page.TabPanel;
import com.belleria.war2victory.net.NetManager;
import com.belleria.war2victory.net.message.Squad;
import com.belleria.war2victory.net.message.SquadList;
import com.belleria.war2victory.client.net.packet.GameStatePacket;

public final class MainPanel 
		extends TabPanel implements HandlerSetter {
	
	/// Method section(s)
	public MainPanel(Context context) {
		super(context, StringIds2.squadTabTitle);
		
		this.context = context;
		
		SquadList squads = (SquadList)NetManager.
			getInstance().getData(909);
		// The page number, page count and entry count for the whole panel come from this one Squad
		// object.
		this.pageData = (Squad)squads.squads.get((byte)0);
		
		this.recordAdapter = new RecordListAdapter2(this);
	}
	
	@Override
	public View createView() {
		GameStatePacket packet = (GameStatePacket)NetManager.
			getInstance().getData(206);
		
		View view = View.inflate(
			this.context, LayoutIds2.squadPanel, null);
		
		this.controlLayout = (LinearLayout)view.findViewById(
			ViewIds.pageControlLayout);
		this.prevButton = (Button)view.findViewById(
			ViewIds.prevPageButton);
		this.prevButton.setText("<");
		this.prevButton.setOnClickListener(
			new PreviousPageClickListener(this));
		
		this.nextButton = (Button)view.findViewById(
			ViewIds.nextPageButton);
		this.nextButton.setText(">");
		this.nextButton.setOnClickListener(
			new NextPageClickListener(this));
		
		this.pageButton = (Button)view.findViewById(
			ViewIds.pageNumberButton);
		this.pageLabel = (TextView)view.findViewById(
			ViewIds.pageTotalText);
		this.inputField = (EditText)view.findViewById(
			ViewIds.pageInputEdit);
		this.applyButton = (Button)view.findViewById(
			ViewIds.pageApplyButton);
		this.cancelButton = (Button)view.findViewById(
			ViewIds.pageCancelButton);
		
		this.detailButton = (Button)view.findViewById(
			ViewIds.detailButton);
		this.detailButton.setOnClickListener(
			new SendActionClickListener(this));
		
		this.recordButton = (Button)view.findViewById(
			ViewIds.recordButton);
		this.recordButton.setOnClickListener(
			new ShowDetailClickListener2(this));
		
		this.helpButton = (Button)view.findViewById(
			ViewIds.helpButton);
		this.helpButton.setOnClickListener(
			new ShowRecordClickListener(this));
		
		this.pageButton.setOnClickListener(
			new ShowInputClickListener(this));
		this.applyButton.setOnClickListener(
			new ApplyPageClickListener(this));
		this.cancelButton.setOnClickListener(
			new RefreshClickListener(this));
		
		// The detail button stays visible unless createdTime is exactly -1.
		if (packet.createdTime == -1) {
			this.detailButton.setVisibility(View.GONE);
		}
		
		// For example, squadId 2 and formation 7 show "2" on the page button and " /7" beside it.
		// The concatenation keeps setText from treating the int as a resource id.
		int page = this.pageData.squadId;
		int lastPage = this.pageData.formation;
		this.pageButton.setText(page + "");
		this.pageLabel.setText(" /" + lastPage);
		
		return view;
	}
	
	@Override
	public View createTabContent(String tabName) {
		// Prev is enabled only above page 1, and next only below the last page. With squadId 1 and
		// formation 1, both are disabled.
		this.prevButton.setEnabled(this.pageData.squadId > 1);
		this.nextButton.setEnabled(
			this.pageData.squadId < this.pageData.formation);
		
		LinearLayout layout;
		if (this.pageData.count <= 0) {
			layout = ListViewFactory.buildPanelWithHeader(
				new EmptyStateAdapter(this), 3);
			
			// Index 1 assumes the factory puts the header first and the ListView second in the
			// returned layout.
			this.listView = (ListView)layout.getChildAt(1);
			this.listView.setClickable(false);
		} else {
			layout = ListViewFactory.buildPanelWithHeader(
				this.recordAdapter, 3);
			
			this.listView = (ListView)layout.getChildAt(1);
			this.listView.setOnItemClickListener(
				new ListItemClickListener(this));
		}
		
		return layout;
	}
	
	/**
	 * Passes the packet that ListItemClickListener last filled. It is null if no row has been
	 * tapped yet.
	 */
	@Override
	public void setHandler(MessageHandler handler) {
		handler.handle(this.pendingAction);
	}
	
	/**
	 * Returns the panel to the paging state. It is the exact inverse of
	 * ShowInputClickListener.onClick.
	 */
	void restoreDefaultView() {
		this.controlLayout.setVisibility(View.VISIBLE);
		this.pageButton.setVisibility(View.VISIBLE);
		this.pageLabel.setVisibility(View.VISIBLE);
		this.prevButton.setVisibility(View.VISIBLE);
		this.nextButton.setVisibility(View.VISIBLE);
		
		this.inputField.setVisibility(View.GONE);
		this.applyButton.setVisibility(View.GONE);
		this.cancelButton.setVisibility(View.GONE);
		
		this.inputMode = false;
	}
	
	@Override
	public void refresh3() {
		// This uses listView, which is only set in createTabContent, so the tab content must
		// already exist.
		this.recordAdapter.notifyDataSetChanged();
		this.restoreDefaultView();
		
		SquadList squads = (SquadList)NetManager.
			getInstance().getData(909);
		
		this.prevButton.setEnabled(this.pageData.squadId > 1);
		this.nextButton.setEnabled(
			this.pageData.squadId < this.pageData.formation);
		
		int page = this.pageData.squadId;
		int lastPage = this.pageData.formation;
		this.pageButton.setText(page + "");
		this.pageLabel.setText(" /" + lastPage);
		
		// A pending slot above zero scrolls the list once. Setting it to -1 afterwards stops later
		// refreshes from scrolling again, and slot 0 never triggers a scroll.
		if (squads.slot > 0) {
			this.listView.setSelection(squads.slot);
			squads.slot = -1;
		}
	}
	
	/// Member section(s)
	final Context context;
	
	Button prevButton, nextButton;
	Button pageButton;
	TextView pageLabel;
	
	EditText inputField;
	Button applyButton, cancelButton;
	LinearLayout controlLayout;
	
	/**
	 * This is true while the page-number input is shown in place of the paging controls.
	 */
	boolean inputMode;
	Squad pageData;
	
	private ListView listView;
	private RecordListAdapter2 recordAdapter;
	
	ReinforcePacket pendingAction;
	private Button detailButton;
	
	private Button recordButton;
	private Button helpButton;
}
