/*
 * Keeps GoodsDetail's quantity, quantity label and total price in step with the slider, never
 * letting the value exceed maxCount.
 */
package com.belleria.war2victory.game.ui.market2;

import android.widget.TextView;

import com.belleria.war2victory.game.ui.widget.ValueListener;
import com.belleria.war2victory.util.GameUtils;

/**
 * 数量改变回调函数
 * 
 */
final class QuantityChangeListener implements ValueListener {
	final GoodsDetail owner;
	private final TextView quantityText;
	private final TextView totalText;

	QuantityChangeListener(GoodsDetail owner, TextView quantityText, TextView totalText) {
		this.owner = owner;
		this.quantityText = quantityText;
		this.totalText = totalText;
	}

	@Override
	public void onValueChanged(long value) {
		if (value >= owner.maxCount) {
			value = owner.maxCount;
		}
		
		quantityText.setText(GameUtils.formatNumberWithCommas(value));
		// The total is level times the clamped value in long arithmetic, e.g. level 250 and value
		// 4 give 1000.
		totalText.setText(GameUtils.formatNumberWithCommas(owner.goods.level * value));
		owner.quantity = value;
	}
};
