/*
 * Confirmation dialog opened from a row's speed-up button. Confirming fills the shared message 708
 * with the troop's id and registers the owning RecruitItemView for its reply, so success and
 * failure are handled in RecruitItemView.onResult.
 */
package com.belleria.war2victory.game.ui.deploy;

import android.content.Context;

import com.belleria.war2victory.StringIds2;
import com.belleria.war2victory.activity.GameActivity;
import com.belleria.war2victory.game.notice.NoticeEntry;
import com.belleria.war2victory.game.ui.dialog.MessageDialog;
import com.belleria.war2victory.net.NetManager;
import com.belleria.war2victory.net.message2.InventoryItem;
import com.belleria.war2victory.net.message2.InventoryPacket;
import com.belleria.war2victory.c.b.protocol.SelectMessage;

final class SpeedUpDialog extends MessageDialog
{
	private final InventoryItem troop;
	final RecruitItemView owner;
	
	public SpeedUpDialog(RecruitItemView itemView, Context context, InventoryItem item)
	{
		super(context);
		owner = itemView;
		troop = item;
		InventoryPacket inventory = (InventoryPacket)NetManager.getInstance().getPacket(717);
		// The format receives the troop's value, its name and the inventory's total, in that
		// order.
		setMessage(String.format(context.getString(StringIds2.speedUpConfirmFormat), troop.value, troop.name, inventory.total));
	}
	
	@Override
	public final void onConfirm()
	{
		SelectMessage select = (SelectMessage)NetManager.getInstance().getPacket(708);
		NoticeEntry request = new NoticeEntry(troop.id, 1, "");
		select.copyFrom(request);
		// The row, not this dialog, is registered because the row must update its count and close
		// the list when the reply comes.
		NetManager.getInstance().registerListener(owner, GameActivity.activeInstance, new int[] { 708 });
	}
}
