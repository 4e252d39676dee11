/*
 * Keeps a ValueRow in step with its slider: each reported value is stored in the row's value field
 * and shown as decimal text, so 250 shows "250".
 */
package com.belleria.war2victory.game.ui.panel2;

/**
 * Value listener.<br>
 * 數值偵聽器.<br>
 */
final class RowValueListener implements
		com.belleria.war2victory.game.ui.widget.ValueListener {

	final ValueRow owner;

	/**
	 * New listener.<br>
	 * 新偵聽器.<br>
	 */
	RowValueListener(ValueRow owner) {
		this.owner = owner;
	}

	@Override
	public final void onValueChanged(long value) {
		owner.value = value;
		owner.valueView.setText(owner.value + "");
	}

}
