/*
 * Shows the item list from data slot 915 with prev and next paging buttons. createView wires the
 * buttons: prev goes to ConfirmClickListener3 and next goes to SecondaryNextClickListener.
 * createTabContent creates the list adapter, so createTabContent must run before refresh3, which
 * notifies that adapter. Both createView and refresh3 enable the buttons from the ItemList's total
 * and pageIndex fields.
 */
package com.belleria.war2victory.game.ui.panel2;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;

import com.belleria.war2victory.LayoutIds2;
import com.belleria.war2victory.StringIds2;
import com.belleria.war2victory.ViewIds;
import com.belleria.war2victory.game.ui.ListViewFactory;
import com.belleria.war2victory.game.ui.page.TabPanel;
import com.belleria.war2victory.net.NetManager;
import com.belleria.war2victory.net.message.ItemList;

public final class SecondaryPanel extends TabPanel {
	/// Method section(s)
	public SecondaryPanel(Context context) {
		super(context, StringIds2.itemTabTitle);
		
		this.context = context;
	}

	@Override
	public View createView() {
		View view = View.inflate(this.context, LayoutIds2.itemPanel, null);
		this.prevButton = (Button)view.findViewById(ViewIds.prevPageButton);
		this.nextButton = (Button)view.findViewById(ViewIds.nextPageButton);
		
		this.prevButton.setText("<");
		this.nextButton.setText(">");
		
		this.prevButton.setOnClickListener(new ConfirmClickListener3(this));
		this.nextButton.setOnClickListener(new SecondaryNextClickListener(this));
		
		ItemList items = (ItemList)NetManager.getInstance().getData(915);
		
		// Prev is enabled while total exceeds 1, and next while total is below pageIndex. With
		// total 1 and pageIndex 3, only next is active.
		this.prevButton.setEnabled(items.total > 1);
		this.nextButton.setEnabled(items.total < items.pageIndex);
		
		return view;
	}

	@Override
	public View createTabContent(String tabName) {
		// A new adapter is made here on each call. refresh3 then notifies only the most recent
		// one.
		this.adapter = new SecondaryListAdapter(this);
		ListView listView = ListViewFactory.createListView(this.adapter);
		listView.setClickable(false);
		
		return listView;
	}

	@Override
	public void refresh3() {
		this.adapter.notifyDataSetChanged();
		
		ItemList items = (ItemList)NetManager.getInstance().getData(915);
		
		this.prevButton.setEnabled(items.total > 1);
		this.nextButton.setEnabled(items.total < items.pageIndex);
	}
	
	/// Member section(s)
	Context context;
	
	private Button prevButton;
	private Button nextButton;
	
	private SecondaryListAdapter adapter;
}
