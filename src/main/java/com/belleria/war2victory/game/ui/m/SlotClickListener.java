/*
 * Opens a confirmation when a slot is tapped, with a message formatted from confirmFormat and the
 * tab unit's cost. Confirming hands this same slot view to a ConfirmClickListener, which reads the
 * slot index from its tag.
 */
package com.belleria.war2victory.game.ui.m;

import android.view.View;

import com.belleria.war2victory.StringIds2;
import com.belleria.war2victory.util.DialogUtils;

/**
 * 栏位单击监听.
 * 
 * 
 * 
 */
final class SlotClickListener implements View.OnClickListener {

	final UnitTab owner;

	/**
	 * Stored because onClick's own argument is not passed on; ConfirmClickListener reads this
	 * view's tag.
	 */
	private final View view;

	/**
	 * 栏位单击监听.
	 * 
	 * @param owner
	 *            部队标签页
	 * @param view
	 *            栏位组件
	 */
	SlotClickListener(final UnitTab owner, final View view) {
		super();
		this.owner = owner;
		this.view = view;

	}

	@Override
	public void onClick(final View view) {

		// unitInfo is used here. Listeners are attached only in bindSlots, which runs only when
		// createTabContent found a non-null unitInfo.
		final String msg = String.format(owner.getContext()
				.getString(StringIds2.confirmFormat), owner.unitInfo.cost);
		DialogUtils.showClickable(msg, new ConfirmClickListener(
				this, this.view));
	}

}
