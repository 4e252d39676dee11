/*
 * Handles the recruit button, with two paths chosen by the unit's type. For type 9 it fills
 * request 1055 with the unit id, shows the blocking overlay and sends the request;
 * RecruitResponseListener takes the replies. For any other type it builds an ItemUsePacket on the
 * page and passes handler 17 to the page's setHandler.
 */
package com.belleria.war2victory.game.ui.recruit;

import android.view.View;

import com.belleria.war2victory.activity.GameActivity;
import com.belleria.war2victory.net.NetManager;
import com.belleria.war2victory.c.b.messages.IntRequest;
import com.belleria.war2victory.game.notice.ItemRequest;
import com.belleria.war2victory.game.protocol.message.HandlerRegistry;
import com.belleria.war2victory.game.protocol.message.ItemUsePacket;

final class RecruitButtonListener implements View.OnClickListener {

    /**
     * Package-private so that RecruitResponseListener can reach the page.
     */
    final RecruitPage page;

    RecruitButtonListener(final RecruitPage owner) {
        super();
        page = owner;
    }

    // OnClickListener
    @Override
    public final void onClick(final View view) {
        if (page.unit.type == 9) {
            IntRequest pack = (IntRequest) NetManager.getInstance().createPacket(1055);
            pack.setValue((int) page.unit.id);
            
            GameActivity.activeInstance.showOverlay(); // 显示阻塞图标
            NetManager.getInstance().send(new RecruitResponseListener(this),
                GameActivity.activeInstance, new int[] {
                    pack.messageType
                });
        } else {
            String isUnit;
            // The third ItemRequest argument is the string "true" only for type 6, and "false" for
            // every other type.
            if (page.unit.type == 6) {
                isUnit = "true";
            } else {
                isUnit = "false";
            }
            // The long id and the slider amount held in page.amount are cast down to int.
            ItemRequest itemrequest = new ItemRequest((int) page.unit.id,
                (int) page.amount, isUnit);
            page.usePacket = new ItemUsePacket();
            page.usePacket.item = itemrequest;
            page.usePacket.target = page.unit;
            page.usePacket.dialog = page;
            page.setHandler(HandlerRegistry.getInstance().getHandler(17));
        }
    }

}
