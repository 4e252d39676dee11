/*
 * Confirm handler for WheelPage. It builds a FieldData request from the targetId of cached message
 * 2102 and the wheel's chosen position, then runs the request as a FieldDataTask.
 */
package com.belleria.war2victory.game.ui.panel2;

import android.view.View;

import com.belleria.war2victory.city2.PlayerInfoPacket;
import com.belleria.war2victory.game.net.handler.model.FieldData;
import com.belleria.war2victory.game.net.handler.FieldDataTask;
import com.belleria.war2victory.net.NetManager;

final class ConfirmClickListener4
    implements View.OnClickListener
{
    final WheelPage page;

    ConfirmClickListener4(WheelPage paramWheelPage)
    {
        this.page = paramWheelPage;
    }

    @Override
    public final void onClick(View paramView)
    {
        PlayerInfoPacket playerInfo = (PlayerInfoPacket)NetManager.getInstance().getMessage(2102);
        FieldData fieldData = new FieldData();
        fieldData.targetId = playerInfo.targetId;
        // Wheel positions start at 0 while the direction code starts at 1, so position 0 sends 1
        // and position 3 sends 4.
        fieldData.direction = ((byte)(1 + this.page.wheel.getCurrentItem()));
        new FieldDataTask(fieldData).execute();
    }
}
