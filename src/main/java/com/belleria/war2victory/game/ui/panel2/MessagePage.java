/*
 * Asks the player to confirm joining, showing the given name in a formatted message, and on
 * confirm runs an AllianceJoinHandler with that name and id.
 */
package com.belleria.war2victory.game.ui.panel2;

import android.content.Context;

import com.belleria.war2victory.StringIds2;
import com.belleria.war2victory.game.net.task.model.JoinTarget;
import com.belleria.war2victory.game.net.handler.AllianceJoinHandler;
import com.belleria.war2victory.game.ui.dialog.MessageDialog;

public final class MessagePage extends MessageDialog {
    private long rankId;
    private String name;

    public MessagePage(Context context, String name, long id) {
        super(context);
        this.name = name;
        this.rankId = id;
        // The name fills the format's placeholder; the id is kept only for the request built in
        // onConfirm.
        setMessage(String.format(context.getString(StringIds2.message_confirm_format), name));
    }

    @Override
    public final void onConfirm() {
        // The join request is built on confirm from the id and name given at construction.
        JoinTarget request = new JoinTarget();
        request.checkId = rankId;
        request.name = name;
        new AllianceJoinHandler(request).execute();
    }
}
