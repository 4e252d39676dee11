/*
 * Sends the request that places a unit in a chosen slot once the player confirms. It fills the
 * shared packet 722 with the owning tab's type and the slot index stored as the slot view's tag.
 * It then shows the overlay and registers a TaskEventListener for type 722, which carries the flow
 * on when the result comes back.
 */
package com.belleria.war2victory.game.ui.m;

import android.view.View;

import com.belleria.war2victory.activity.GameActivity;
import com.belleria.war2victory.net.NetManager;
import com.belleria.war2victory.c.b.protocol.UnitPositionMessage;

/**
 * 确认点击监听.
 * 
 * 
 * 
 */
final class ConfirmClickListener implements View.OnClickListener {

	final SlotClickListener owner;

	/**
	 * The slot view whose Integer tag holds the slot index; it is not the confirm button that
	 * onClick receives.
	 */
	private final View view;

	/**
	 * 确认点击监听
	 * 
	 * @param owner
	 *            栏位单击监听
	 * @param view
	 *            栏位组件
	 */
	ConfirmClickListener(final SlotClickListener owner, final View view) {
		super();

		this.owner = owner;
		this.view = view;
	}

	@Override
	public void onClick(final View view) {
		// The packet object kept by NetManager is filled in place, and register is then called for
		// the same type 722.
		final UnitPositionMessage position = (UnitPositionMessage) NetManager
				.getInstance().getPacket(722);

		// tabType is reached through SlotClickListener.owner, the UnitTab. The tag was set to 0..8
		// in UnitTab.bindSlots, so the Integer cast holds for slot views.
		position.setPosition(owner.owner.tabType, ((Integer) this.view
				.getTag()).intValue());

		// 遮罩显示中.
		GameActivity.activeInstance.showOverlay();

		// The overlay stays up until TaskEventListener hides it, either on a failed 722 result or
		// after the later 721 result.
		NetManager.getInstance().register(
				new TaskEventListener(this),
				GameActivity.activeInstance,
				new int[] { 722 });

	}

}
