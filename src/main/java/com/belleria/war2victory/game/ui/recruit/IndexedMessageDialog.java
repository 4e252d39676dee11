/*
 * Message box whose text is chosen once, in the constructor, from the index given at creation.
 */
package com.belleria.war2victory.game.ui.recruit;

import android.content.Context;

import com.belleria.war2victory.StringIds2;
import com.belleria.war2victory.net.NetManager;
import com.belleria.war2victory.c.b.protocol.ValueMessage;
import com.belleria.war2victory.game.ui.dialog.TextDialog;

/**
 * 消息框: index 为 -1 时显示数据包 705 中的消息, 否则显示固定文字
 */
public final class IndexedMessageDialog extends TextDialog {

    private final int index;

    public IndexedMessageDialog(final Context context, final int index) {
        super(context);
        this.index = index;
        
        // Packet 705 is fetched on both branches, but its errorMessage is read only when index is
        // -1.
        ValueMessage pack = (ValueMessage) NetManager.getInstance().createPacket(705);
        // Any other index, such as 0 or 3, shows the operationSuccess string.
        if (this.index != -1) {
            setMessage(StringIds2.operationSuccess);
        } else {
            setMessage(pack.errorMessage);
        }
    }

}
