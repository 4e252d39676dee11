/*
 * Checks the card number and password typed into PayCardDialog when the pay button is clicked. If
 * both pass, they are handed to the Shenzhoufu payment method's setCardInfo; otherwise an error
 * dialog is shown.
 */
package com.belleria.war2victory.pay;

import android.view.View;

import com.belleria.war2victory.R;
import com.belleria.war2victory.activity.GameActivity;
import com.belleria.war2victory.game.ui.dialog.TextDialog;
import com.belleria.war2victory.game.ui.panel.PanelManager;
import com.belleria.war2victory.payment.ShenzhoufuPayMethod;

/**
 * 确认按钮点击事件监听器
 * 
 * 
 */
final class PayCardSubmitListener implements View.OnClickListener {
	final PayCardDialog dialog;

	PayCardSubmitListener(PayCardDialog dialog) {
		super();
		this.dialog = dialog;
	}

	@Override
	public final void onClick(View view) {
		String card = dialog.cardNumberInput.getText().toString().trim();
		String pwd = dialog.passwordInput.getText().toString().trim();
		// Both values are trimmed first, so a 12-character entry with two trailing spaces counts
		// as 10 and is rejected. The card is checked before the password, and both failures show
		// the same message.
		if (card.length() <= 10) {
			PanelManager.show(GameActivity.activeInstance, new TextDialog(GameActivity.activeInstance, R.string.pay_error_2));
		} else if (pwd.length() <= 10) {
			PanelManager.show(GameActivity.activeInstance, new TextDialog(GameActivity.activeInstance, R.string.pay_error_2));
		} else {
			// 设置参数
			ShenzhoufuPayMethod.getInstance().setCardInfo(card, pwd);
		}
	}
}
