/*
 * Handles network results for slot placement in two stages. On success, a 722 result shows the
 * slot as filled and registers this same listener for several follow-up packets, including 721. On
 * failure, it hides the overlay and shows the error text. When the 721 result arrives, the
 * listener refreshes the owning UnitTab, opens a new TabDialog if a later tab is unlocked, hides
 * the overlay and shows a DetailDialog built from the stored 722 packet.
 */
package com.belleria.war2victory.game.ui.m;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.belleria.war2victory.DrawableIds;
import com.belleria.war2victory.activity.GameActivity;
import com.belleria.war2victory.game.ui.panel.PanelManager;
import com.belleria.war2victory.io.BitmapCache;
import com.belleria.war2victory.net.NetManager;
import com.belleria.war2victory.net.NetRequest;
import com.belleria.war2victory.net.ResultListener;
import com.belleria.war2victory.c.b.protocol.TerrainListMessage;
import com.belleria.war2victory.c.b.protocol.UnitPositionMessage;
import com.belleria.war2victory.util.DialogUtils;

/**
 * 栏位设置结果回调.
 * 
 * 
 * 
 */
final class TaskEventListener implements ResultListener {

	/**
	 * owner.owner.owner walks from ConfirmClickListener to SlotClickListener to UnitTab.
	 */
	final ConfirmClickListener owner;

	/**
	 * 栏位设置结果回调.
	 * 
	 * @param owner
	 *            确认点击监听
	 */
	TaskEventListener(final ConfirmClickListener owner) {
		super();

		this.owner = owner;
	}

	@Override
	public void onResult(final NetRequest request) {
		switch (request.messageType) {
		case 721:
			// refreshTab reloads unitInfo from packet 721 and updates the item list and the limit
			// text.
			owner.owner.owner.refreshTab();
			final int lastIndex = ((TerrainListMessage) NetManager
					.getInstance().getPacket(721))
					.getLastIndex();
			// For example, tabType 0 with lastIndex 1 means a further tab is now available, so a
			// fresh dialog is built with a null owner and restored.
			if (lastIndex > owner.owner.owner.tabType) {
				new TabDialog(owner.owner.owner.getContext(), null).restore();
			}
			// The name, level and amount shown in the details are read from the stored 722 packet.
			final UnitPositionMessage position = (UnitPositionMessage) NetManager
					.getInstance().getPacket(722);

			// 遮罩隐藏.
			GameActivity.activeInstance.hideOverlay();

			PanelManager.show(owner.owner.owner
					.getContext(), new DetailDialog(
					owner.owner.owner, owner.owner.owner
							.getContext(), position.getName(), position.getLevel(), position.getAmount()));
			break;
		case 722:
			// resultCode 1 is the success path; any other code ends the flow here with an error
			// message.
			if (request.resultCode == 1) {

				final UnitPositionMessage message = (UnitPositionMessage) request;

				// getRank is used as an index into slotViews, so it must be within 0..8.
				final ImageView proto = (ImageView) owner.owner.owner.slotViews.get(message.getRank());
				// Disabling marks the slot as taken, the same way bindSlots treats slots that are
				// already filled.
				proto.setEnabled(false);

				// The icon is keyed by the level in the result, with image type 2 as in bindSlots.
				final Bitmap bitmap = BitmapCache.getInstance().loadImageByKey(
						message.getLevel(), 2,
						new TaskImageCallback(this, proto));
				if (bitmap != null) {
					proto.setImageBitmap(bitmap);
				} else {
					proto.setImageResource(DrawableIds.defaultIcon);
				}

				// The overlay stays up after this redraw; the registration below waits for the
				// follow-up packets, and the 721 case hides it.
				proto.invalidate();

				// 注册获取刷新数据的消息.
				NetManager.getInstance().register(
						this,
						GameActivity.activeInstance,
						new int[] { 206, 715, 3001, 1054, 721 });

			} else {// 其他情况.

				// 遮罩隐藏.
				GameActivity.activeInstance.hideOverlay();

				// 显示错误信息.
				DialogUtils.showMessage(request.errorMessage);

			}
		default:
			break;
		}
	}

}
