/*
 * Shows one market record as a title line followed by a list of its items from ItemAdapter2. The
 * detailed flag picks the stock record or the owned record, and the record is read from
 * MarketManager in the constructor and again on each refresh. Only the detailed view gets a
 * footer, and its confirm button sends the record through ConfirmClickListener.
 */
package com.belleria.war2victory.game.ui.market;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.belleria.war2victory.LayoutIds2;
import com.belleria.war2victory.StringIds2;
import com.belleria.war2victory.ViewIds;
import com.belleria.war2victory.io.net.game.RecordData;
import com.belleria.war2victory.game.ui.ListViewFactory;
import com.belleria.war2victory.game.ui.page.BasePage;
import com.belleria.war2victory.game.ui.page.BottomBarPage;

public final class DetailPage2 extends BottomBarPage {
	private TextView titleText;
	private boolean isDetailed = false;
	/**
	 * Package-visible so ConfirmClickListener can read it when the button is clicked.
	 */
	long recordId;
	RecordData record;
	private ItemAdapter2 itemAdapter;

	public DetailPage2(Context context, BasePage parentPage, boolean detailed, long recordId) {
		super(context, parentPage);
		this.isDetailed = detailed;
		this.recordId = recordId;
		int titleRes;
		if (detailed)
			titleRes = StringIds2.market_stock_title;
		else
			titleRes = StringIds2.market_owned_title;
		setTitleRes(titleRes);
		if (this.isDetailed) {
			MarketManager.getInstance();
			this.record = MarketManager.getStockRecord();
		} else {
			MarketManager.getInstance();
			this.record = MarketManager.getOwnedRecord();
		}
		// Created before build() so that createContentView has an adapter to wrap in its list
		// view.
		this.itemAdapter = new ItemAdapter2(getContext(), this.isDetailed);
		build();
		// titleText is assigned only in createContentView, so this call must come after build().
		updateTitle();
	}

	private void updateTitle() {
		// For a record named Iron with value 12 the title reads the prefix, three spaces, then
		// Iron(label12).
		StringBuilder titleBuilder = new StringBuilder();
		titleBuilder.append(getContext().getText(StringIds2.market_record_prefix)).append("   ").append(this.record.name).append("(").append(getContext().getText(StringIds2.market_record_value_label)).append(this.record.value).append(")");
		this.titleText.setText(titleBuilder);
		// This also redraws the item list, so refresh depends on it running after reloadItems.
		this.itemAdapter.notifyDataSetChanged();
	}

	@Override
	public final void onTransitionEnd() {
	}

	@Override
	public final View createFooterView() {
		View view = null;
		// The owned view returns null and so has no confirm button.
		if (this.isDetailed) {
			view = View.inflate(getContext(), LayoutIds2.market_record_footer, null);
			((Button)view.findViewById(ViewIds.record_confirm_button)).setOnClickListener(new ConfirmClickListener(this));
		}
		return view;
	}

	@Override
	public final void refresh() {
		if (this.isDetailed) {
			MarketManager.getInstance();
			// The record is fetched again so that the title shows the latest packet, not the one
			// seen at construction.
			this.record = MarketManager.getStockRecord();
		} else {
			MarketManager.getInstance();
			this.record = MarketManager.getOwnedRecord();
		}
		// Items are reloaded first, because updateTitle is the step that notifies the list of the
		// change.
		this.itemAdapter.reloadItems();
		updateTitle();
	}

	@Override
	public final View createContentView() {
		ViewGroup layout = (ViewGroup)View.inflate(getContext(), LayoutIds2.market_record_content, null);
		this.titleText = ((TextView)layout.findViewById(ViewIds.record_title_text));
		layout.addView(ListViewFactory.createListView(itemAdapter));
		return layout;
	}
}
