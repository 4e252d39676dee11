/*
 * Shows a confirmation message with fixed text. On confirm it either switches the node's auto mode
 * or asks the node to start, passing the forced flag captured at construction. On cancel it hides
 * the game overlay.
 */
package com.belleria.war2victory.game.ui.detail;

import android.content.Context;

import com.belleria.war2victory.StringIds2;
import com.belleria.war2victory.activity.GameActivity;
import com.belleria.war2victory.game.map.StageNode;
import com.belleria.war2victory.game.ui.dialog.MessageDialog;

/**
 * <p>Title: ConfirmDialog.java</p><br>
 * Description: 确认消息框
 *
 */
public final class ConfirmDialog extends MessageDialog {
    private final StageNode city;
    private int level;
    private final boolean forced;

    public ConfirmDialog(Context context, StageNode stagenode, boolean flag) {
        super(context);
        forced = flag;
        city = stagenode;
        setMessage(StringIds2.lD);
    }

    @Override
    public final void onConfirm() {
        // A positive level selects setAuto; zero or a negative value selects requestStart.
        if (level > 0) {
            city.setAuto(forced);
        } else {
            city.requestStart(forced);
        }
    }

    @Override
    public final void onCancel() {
        final GameActivity activity = GameActivity.activeInstance;
        activity.hideOverlay();
    }
}
