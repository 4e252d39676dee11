/*
 * Message dialog that asks the player to confirm with STR_TIP_GET_POS; ItemDetailDialog.openInfo
 * shows it. On confirm, it wraps the unit in a TroopSnapshot, stores that and the parent page in a
 * new GeneralPacket, and hands the packet to a SelectionListener.
 */
package com.belleria.war2victory.game.ui.recruit;

import android.content.Context;

import com.belleria.war2victory.c.b.protocol.Unit;
import com.belleria.war2victory.game.notice.TroopSnapshot;
import com.belleria.war2victory.game.list.task.SelectionListener;
import com.belleria.war2victory.game.protocol.message.GeneralPacket;
import com.belleria.war2victory.game.ui.dialog.MessageDialog;
import com.belleria.war2victory.game.ui.page.BasePage;
import com.belleria.war2victory.StringIds;

public final class ItemActionDialog extends MessageDialog {

	private final BasePage screen;
	private final Unit item;
	private GeneralPacket request;
	
	public ItemActionDialog(Context context, BasePage screen, Unit item) {
		super(context);
		setMessage(StringIds.STR_TIP_GET_POS);
		this.screen = screen;
		this.item = item;
	}

	// 确认
	@Override
	public final void onConfirm() {
		// 发送选择
		TroopSnapshot general = new TroopSnapshot(item); 
                
        // A fresh packet is made on each confirm, so an earlier request is not reused.
        request = new GeneralPacket();
        request.general = general;
        request.dialog = screen;
        new SelectionListener(request).execute();
	}
}
