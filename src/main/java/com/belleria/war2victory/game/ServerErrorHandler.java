/*
 * Reacts to a progress callback that carries an error code from a server request. A nonzero code
 * makes the current GameActivity active again. If GameConfig.serverUrl still equals the first
 * hard-coded URL, it is switched to the second and the GameSession is asked to request login info
 * again, before anything is shown. Otherwise it picks a message by error code, or one message
 * while game state is being observed, shows it in dialog 5, and marks the activity as reloading.
 */
package com.belleria.war2victory.game;

import com.belleria.war2victory.StringIds2;
import com.belleria.war2victory.activity.GameActivity;
import com.belleria.war2victory.io.ProgressListener;
import com.belleria.war2victory.net.GameConfig;

public final class ServerErrorHandler implements ProgressListener {
    final GameSession controller;

    public ServerErrorHandler(GameSession controller) {
        this.controller = controller;
    }

    @Override
    public final void onProgress(int error) {
        GameActivity activity = GameActivity.activeInstance;
        // A code of zero does nothing at all.
        if (error != 0) {
            activity.setActive(true);
            // On the first failure switch to the backup server and retry before reporting anything
            if (GameConfig.serverUrl.equals("http://primary.example:8082")) {
                GameConfig.serverUrl = "http://backup.example:8082";
                controller.requestLoginInfo();
            } else {
                // While game state is observed, every error code maps to the single eA message,
                // and that message is skipped when the session already has a retry pending.
                if (GameActivity.observingGameState) {
                    if (!controller.waitingRetry) {
                        activity.setDialogMessage(activity.getText(StringIds2.eA).toString());
                        activity.showDialog(5);
                    }
                } else {
                    // Example: a first error 2 only swaps the URL and retries, while a later error
                    // 2 on the second URL shows the rW message; codes outside 1 to 4 show no
                    // dialog.
                    switch (error) {
                        case 1:
                            activity.setDialogMessage(activity.getText(StringIds2.sH).toString());
                            activity.showDialog(5);
                            break;
                        case 2:
                            activity.setDialogMessage(activity.getText(StringIds2.rW).toString());
                            activity.showDialog(5);
                            break;
                        case 3:
                            activity.setDialogMessage(activity.getText(StringIds2.kk).toString());
                            activity.showDialog(5);
                            break;
                        case 4:
                            activity.setDialogMessage(activity.getText(StringIds2.eh).toString());
                            activity.showDialog(5);
                            break;
                    }
                }
                // Set for every error that reaches this branch, including codes that show no
                // dialog.
                activity.reloading = true;
            }
        }
    }
}
