/*
 * Sends the event request 1303 together with 1301 and 1002, then reports the outcome read from the
 * 1303 packet. The two constructors differ only in whether time is an int or a long, which selects
 * setPosition or setTarget on the packet. onResult acts when 1002 returns. On resultCode 1 it
 * refreshes the page and TaskManager, then shows the packet's name through ErrorRunnable two
 * seconds later. On 0 it shows a time-limit message, and on -1 it shows the error text.
 */
package com.belleria.war2victory.game.timer;

import android.content.Context;
import android.os.Handler;

import com.belleria.war2victory.StringIds2;
import com.belleria.war2victory.activity.GameActivity;
import com.belleria.war2victory.net.NetManager;
import com.belleria.war2victory.net.NetRequest;
import com.belleria.war2victory.io.net.info.EventInfo;
import com.belleria.war2victory.game.control.RetryTask;
import com.belleria.war2victory.game.core.tasks.TaskManager;
import com.belleria.war2victory.game.ui.dialog.TextDialog;
import com.belleria.war2victory.game.ui.page.BasePage;
import com.belleria.war2victory.game.ui.panel.PanelManager;
import com.belleria.war2victory.util.GameUtils;

public final class TaskDispatcher implements RetryTask {
    /**
     * context and config are package-visible so that ErrorRunnable can read them.
     */
    Context context;
    private BasePage listener;
    EventInfo config;

    public TaskDispatcher(Context context, int type, int data, int time, long end, BasePage listener) {
        this.context = context;
        this.listener = listener;
        loadConfig();
        config.setPosition(type, data, time, end);
    }

    public TaskDispatcher(Context context, int type, int data, long time, long end, BasePage listener) {
        this.context = context;
        this.listener = listener;
        loadConfig();
        config.setTarget(type, data, time, end);
    }

    private void loadConfig() {
        config = (EventInfo) NetManager.getInstance().getRequest(1303);
    }

    static void showMessage(Context context, String message) {
        GameActivity.activeInstance.hideOverlay();
        PanelManager.show(context, new TextDialog(context, message));
    }

    @Override
    public final void execute() {
        GameActivity.activeInstance.showOverlay();
        NetManager.getInstance().sendRequests(this, GameActivity.activeInstance, new int[]{1303, 1301, 1002});
    }

    @Override
    public final void onResult(NetRequest request) {
        switch (request.messageType) {
            case 1002:
                // Only the 1002 reply is handled, and the result is taken from the 1303 packet
                // fetched again here, not from request.
                loadConfig();
                if (config.resultCode == 1) {
                    if (listener != null)
                        listener.refresh();
                    TaskManager.getInstance().refresh();
                    // new Handler() binds to the calling thread's Looper, so this must run on a
                    // thread that has one.
                    new Handler().postDelayed(new ErrorRunnable(this), 2000L);
                } else if (config.resultCode == 0) {
                    // The time is formatted as a GMT date-time and placed into the timeLimitFormat
                    // string.
                    long time = config.getTime();
                    String string = context.getText(StringIds2.timeLimitFormat).toString();
                    showMessage(context, String.format(string, new Object[]{GameUtils.formatDateTimeGmt(time)}));
                } else if (config.resultCode == -1) {
                    // Result codes other than 1, 0 and -1 show nothing and leave the overlay
                    // showing.
                    showMessage(context, config.errorMessage);
                }
                break;
        }
    }

}
