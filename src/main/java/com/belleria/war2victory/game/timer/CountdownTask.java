/*
 * Sends request 1301 for a single target and, on success, opens a RecordSummaryPanel. The first
 * constructor sets mode 0 and gives the packet a target id. The second sets mode 1 and gives it a
 * position built from count and level. execute shows the overlay and sends 1301; onResult hides
 * the overlay, then shows the panel for the mode when resultCode is 1, or shows the error text in
 * a TextDialog.
 */
package com.belleria.war2victory.game.timer;

import android.content.Context;

import com.belleria.war2victory.activity.GameActivity;
import com.belleria.war2victory.net.NetManager;
import com.belleria.war2victory.net.NetRequest;
import com.belleria.war2victory.io.net.info.MissionInfo;
import com.belleria.war2victory.game.control.RetryTask;
import com.belleria.war2victory.game.ui.dialog.TextDialog;
import com.belleria.war2victory.game.ui.page.BasePage;
import com.belleria.war2victory.game.ui.panel.PanelManager;
import com.belleria.war2victory.game.ui.report.RecordSummaryPanel;

public final class CountdownTask implements RetryTask {
    private Context context;
    private BasePage listener;
    private long id;
    private String name;
    private int count;
    private int level;
    private String text;
    /**
     * This is -1 only until a constructor sets it to 0 or 1; onResult uses it to choose which
     * RecordSummaryPanel constructor to call.
     */
    private int mode = -1;
    private MissionInfo config;

    public CountdownTask(Context context, BasePage listener, long at, String name, int count, int level, String text) {
        this.context = context;
        this.listener = listener;
        this.id = at;
        this.name = name;
        this.count = count;
        this.level = level;
        this.text = text;
        mode = 0;
        loadConfig();
        // The packet is filled at construction rather than in execute, using the mode set just
        // above.
        config.setTargetId(mode, at);
    }

    /**
     * id and text are left unset in this form, which is why mode 1 uses the shorter panel
     * constructor.
     */
    public CountdownTask(Context context, BasePage listener, String name, int count, int level) {
        this.context = context;
        this.listener = listener;
        this.name = name;
        this.count = count;
        this.level = level;
        mode = 1;
        loadConfig();
        // count and level serve as the position here.
        config.setTargetPosition(count, level);
    }

    private void loadConfig() {
        config = (MissionInfo) NetManager.getInstance().getRequest(1301);
    }

    @Override
    public final void execute() {
        GameActivity.activeInstance.showOverlay();
        NetManager.getInstance().sendRequests(this, GameActivity.activeInstance, new int[]{1301});
    }

    @Override
    public final void onResult(NetRequest request) {
        switch (request.messageType) {
            case 1301:
                GameActivity.activeInstance.hideOverlay();

                if (request.resultCode == 1) {
                    if (mode == 0) {
                        new RecordSummaryPanel(context, listener, name, count, level, text, id).show();
                    } else if (mode == 1) {
                        new RecordSummaryPanel(context, listener, name, count, level).show();
                    }
                } else {
                    PanelManager.show(context, new TextDialog(context, request.errorMessage));
                }

                break;
        }
    }

}
