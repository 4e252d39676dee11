/*
 * Supplies the PayWindow payment list with one row per entry in window.payMethods, showing the
 * method's icon and title. A discount line is added when window.product has a positive value for
 * the method's type. Rows are recycled through a PayListViewHolder kept in each view's tag.
 */
package com.belleria.war2victory.pay;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.belleria.war2victory.R;
import com.belleria.war2victory.payment.PayMethod;

/**
 * 支付方式列表适配器
 * 
 * 
 */
final class PayListAdapter extends BaseAdapter {
	final PayWindow window;

	PayListAdapter(PayWindow window) {
		super();
		this.window = window;
	}

	@Override
	public final int getCount() {
		return window.payMethods.size();
	}

	@Override
	public final Object getItem(int position) {
		// Returns the position itself, not the PayMethod; callers read the method from
		// window.payMethods instead.
		return position;
	}

	@Override
	public final long getItemId(int position) {
		// The row id is the method's type, which getView also uses as the key for the discount
		// lookup.
		return ((PayMethod) window.payMethods.get(position)).getType();
	}

	@Override
	public final View getView(int position, View view, ViewGroup viewGroup) {
		PayListViewHolder holder;

		// Only a fresh row is inflated and searched with findViewById; a recycled row already
		// carries its holder in its tag.
		if (view == null) {
			holder = new PayListViewHolder(this);

			view = View.inflate(window.context, R.layout.pay_list_item, null);
			holder.icon = (ImageView) view.findViewById(R.id.pay_list_item_icon);
			holder.info = (TextView) view.findViewById(R.id.pay_list_item_info);
			holder.favorable = (TextView) view
					.findViewById(R.id.pay_list_item_favorable);
			view.setTag(holder);
		} else {
			holder = (PayListViewHolder) view.getTag();
		}

		// 支付方式图标
		holder.icon.setImageResource(((PayMethod) window.payMethods
				.get(position)).getIconRes());
		// 支付方式名称
		holder.info.setText(((PayMethod) window.payMethods.get(position))
				.getTitle());

		// 优惠相关信息显示
		int favorable = window.product.findValue((int) getItemId(position));
		// Visibility is set in both branches, so a recycled row never keeps a discount line left
		// from the method it showed before.
		if (favorable > 0) {
			String info = window.context.getString(R.string.pay_favorable);
			holder.favorable.setText(String.format(info, favorable));
			holder.favorable.setVisibility(View.VISIBLE);
		} else {
			holder.favorable.setVisibility(View.GONE);
		}

		view.setBackgroundResource(R.drawable.bg_selector_list_item);

		return view;
	}
}
