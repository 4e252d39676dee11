/*
 * Feeds a ListView with goods records from an ItemSource and shows a single placeholder row with a
 * message when the list is empty. getCount stores the current size, and getView reads that stored
 * size to choose between the placeholder and a recycled row filled through MarketViews. getItemId
 * exposes each record's troopCount as the row id that click handlers receive.
 */
package com.belleria.war2victory.game.ui.market2;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belleria.war2victory.LayoutIds2;
import com.belleria.war2victory.StringIds2;
import com.belleria.war2victory.game.item.ItemSource;
import com.belleria.war2victory.c.b.protocol.TroopRecord;

import java.util.List;

/**
 * 批次适配器
 * 
 */
public final class GoodsAdapter extends BaseAdapter {

	private Context context;
	private ItemSource source;
	private List items; // 批次
	/**
	 * Written by getCount and read by getView, so getView relies on getCount having run first.
	 */
	private int count; // 批次数
	private LinearLayout emptyView; // 无物品时显示的View

	public GoodsAdapter(Context context, ItemSource source) {
		this.context = context;
		this.source = source;
		this.items = source.getItems();
	}

	@Override
	public final int getCount() {
		count = items.size();
		// An empty list still reports one row so the placeholder has a slot: 0 items gives 1, and
		// 5 items gives 5.
		return (count <= 0 ? 1 : count);
	}

	@Override
	public final Object getItem(int position) {
		if (position < 0 || position >= items.size()) {
			return null;
		}
		return items.get(position);
	}

	@Override
	public final long getItemId(int position) {
		if (position < 0 || position >= items.size()) {
			return -1;
		}

		TroopRecord item = (TroopRecord)items.get(position);
		// The troopCount doubles as the row id; out-of-range positions, including the
		// placeholder's, get -1.
		return item.troopCount;
	}

	@Override
	public final View getView(int position, View view, ViewGroup parent) {
		// 当没有物品时
		if (this.count <= 0) {
			// The placeholder is built once and reused on later calls.
			if (emptyView == null) {
				emptyView = new LinearLayout(context);
				emptyView.setGravity(Gravity.CENTER_HORIZONTAL);
				TextView te = (TextView)View.inflate(context,
					LayoutIds2.empty_list_item,
					null);

				te.setText(context.getText(StringIds2.goods_list_empty));
				te.setTextColor(-854058);
				emptyView.addView(te);
			}

			return emptyView;
		}

		// 初始化ViewHolder
		GoodsViewHolder holder = null;

		if (view == null) {
			holder = new GoodsViewHolder();
			view = MarketViews.inflateItemView(context, holder);
		} else {
			holder = (GoodsViewHolder)view.getTag();
		}

		// 填充ViewHolder
		MarketViews.bindItem(holder, (TroopRecord)items.get(position));
		return view;
	}
}
