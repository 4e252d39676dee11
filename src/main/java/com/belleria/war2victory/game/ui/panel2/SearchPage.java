/*
 * Confirmation dialog showing the search prompt that starts a new QuestStartHandler task each time
 * the player confirms.
 */
package com.belleria.war2victory.game.ui.panel2;

import android.content.Context;

import com.belleria.war2victory.StringIds2;
import com.belleria.war2victory.game.net.handler.QuestStartHandler;
import com.belleria.war2victory.game.ui.dialog.MessageDialog;

public final class SearchPage extends MessageDialog {
    public SearchPage(Context context) {
        super(context);
        setMessage(StringIds2.search_confirm);
    }

    @Override
    public final void onConfirm() {
        new QuestStartHandler().execute();
    }
}
