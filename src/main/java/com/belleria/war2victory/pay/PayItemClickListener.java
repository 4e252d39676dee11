/*
 * Starts payment when a row of the PayWindow payment list is tapped. The row position picks the
 * PayMethod from window.payMethods, which is given the window's order before startPayment is
 * called.
 */
package com.belleria.war2victory.pay;

import android.view.View;
import android.widget.AdapterView;

import com.belleria.war2victory.payment.PayMethod;

/**
 * 项目点击事件监听器
 * 
 * 
 */
final class PayItemClickListener implements AdapterView.OnItemClickListener {
	final PayWindow window;

	PayItemClickListener(PayWindow window) {
		super();
		this.window = window;
	}

	@Override
	public final void onItemClick(AdapterView<?> parent, View view,
			int position, long id) {
		PayMethod payMethod = (PayMethod) window.payMethods.get(position);
		payMethod.setOrder(window.order);
		payMethod.startPayment();
	}
}
