/*
 * Lets the player step a quantity down or up within limits read from packet 1143: its count is the
 * current value and its level is the maximum. The footer's minus and plus buttons get listeners
 * holding the current count, and those listeners send the new quantity through MarketManager.
 * refresh reloads the list and rebuilds the bar so the listeners and limits match the latest
 * packet.
 */
package com.belleria.war2victory.game.ui.market;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.belleria.war2victory.LayoutIds2;
import com.belleria.war2victory.StringIds2;
import com.belleria.war2victory.ViewIds;
import com.belleria.war2victory.net.NetManager;
import com.belleria.war2victory.io.net.game.CityStatePacket;
import com.belleria.war2victory.game.ui.ListViewFactory;
import com.belleria.war2victory.game.ui.page.BasePage;
import com.belleria.war2victory.game.ui.page.BottomBarPage;

public final class QuantityPage extends BottomBarPage {
	private ItemAdapter listAdapter;
	private TextView countText;
	private Button minusButton;
	private Button plusButton;

	public QuantityPage(Context context, BasePage parentPage) {
		super(context, parentPage);
		setTitleRes(StringIds2.market_quantity_title);
		build();
	}

	private void updateQuantityBar()
	{
		// makes sure the market manager exists before the packet is read
		MarketManager.getInstance();
		// Gives the same values as MarketManager.getOwnedCount and getStockCount.
		int count = ((CityStatePacket)NetManager.getInstance().getPacket(1143)).getCount();
		MarketManager.getInstance();
		int maxCount = ((CityStatePacket)NetManager.getInstance().getPacket(1143)).getLevel();
		if (this.minusButton != null)
		{
			// Minus is disabled at a count of 1 or less, so while enabled it always requests at
			// least 1.
			if (count <= 1)
				this.minusButton.setEnabled(false);
			else
				this.minusButton.setEnabled(true);
			// Rebuilt on each update because the listener keeps the count it was created with.
			this.minusButton.setOnClickListener(new MinusClickListener(this, count));
		}
		if (this.plusButton != null)
		{
			this.plusButton.setOnClickListener(new PlusClickListener(this, count, maxCount));
			// With count 5 and max 5 plus is disabled; with max 6 it stays enabled.
			if (count >= maxCount)
				this.plusButton.setEnabled(false);
			else
				this.plusButton.setEnabled(true);
		}
		StringBuilder builder = new StringBuilder();
		// The format string receives the count first and the maximum second.
		String str = String.format(getContext().getString(StringIds2.market_quantity_format), new Object[] { Integer.valueOf(count), Integer.valueOf(maxCount) });
		builder.append(str);
		// countText is assigned in createFooterView before this method first runs there.
		this.countText.setText(builder);
	}

	@Override
	public final void onTransitionEnd() {
	}

	@Override
	public final View createFooterView() {
		View view = View.inflate(getContext(), LayoutIds2.market_quantity_footer, null);
		this.minusButton = ((Button)view.findViewById(ViewIds.quantity_minus_button));
		this.plusButton = ((Button)view.findViewById(ViewIds.quantity_plus_button));
		this.countText = ((TextView)view.findViewById(ViewIds.quantity_text));
		((Button)view.findViewById(ViewIds.footer_side_button)).setVisibility(View.GONE);
		updateQuantityBar();
		return view;
	}

	@Override
	public final void refresh() {
		// listAdapter is created in createContentView, so refresh depends on that having run.
		this.listAdapter.reloadItems();
		this.listAdapter.notifyDataSetChanged();
		updateQuantityBar();
	}

	@Override
	public final View createContentView() {
		ListView listView = ListViewFactory.createEmptyListView();
		this.listAdapter = new ItemAdapter(this, 0);
		listView.setAdapter(this.listAdapter);
		return listView;
	}
}
