/*
 * Builds a bottom-bar page for paying an order with a prepaid card. The content area holds
 * card-number and password fields and a line showing the order's price, and the footer holds a pay
 * button. That button's PayCardSubmitListener reads the two fields straight from this page when it
 * is clicked.
 */
package com.belleria.war2victory.pay;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.belleria.war2victory.R;
import com.belleria.war2victory.game.notice.PaymentOrder;
import com.belleria.war2victory.game.ui.page.BottomBarPage;

/**
 * 充值卡充值页面
 * 
 * 
 */
public final class PayCardDialog extends BottomBarPage {
	private final Context context;
	private final PaymentOrder payItem;

	/**
	 * Package-visible so PayCardSubmitListener can read them at click time; they stay null until
	 * createContentView has run.
	 */
	EditText cardNumberInput;
	EditText passwordInput;
	private TextView descriptionView;

	public PayCardDialog(Context context, PaymentOrder payItem) {
		super(context, new PayTabPage(0));
		this.context = context;
		this.payItem = payItem;
		setRecordId(26000);
		setTitleRes(R.string.pay_shenzhoufu_title);
		build();
	}

	@Override
	public final View createFooterView() {
		ViewGroup contentView = (ViewGroup) View.inflate(context,
				R.layout.pay_bottom, null);
		Button payButton = ((Button) contentView
				.findViewById(R.id.pay_button));
		// The listener keeps a reference to this page instead of copies of the fields, so it reads
		// whatever the user has typed when the button is pressed.
		payButton.setOnClickListener(new PayCardSubmitListener(this));

		return contentView;
	}

	@Override
	public final void refresh() {
	}

	@Override
	public final View createContentView() {
		ViewGroup contentView = (ViewGroup) View.inflate(context,
				R.layout.shenzhoufu_content, null);
		cardNumberInput = (EditText) contentView
				.findViewById(R.id.pay_card_number);
		passwordInput = (EditText) contentView
				.findViewById(R.id.pay_card_password);
		descriptionView = ((TextView) contentView
				.findViewById(R.id.pay_item_des));

		// 当前充值档的信息
		String payItemInfo = context.getString(R.string.pay_item_info);
		// The price is divided by 100 with integer division, so a price of 1050 is formatted as 10
		// and the remainder is dropped.
		descriptionView.setText(String.format(payItemInfo, payItem.price / 100));

		return contentView;
	}

	@Override
	public final void onTransitionEnd() {
	}
}
