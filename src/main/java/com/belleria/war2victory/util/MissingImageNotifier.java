/*
 * Runs on the UI thread after BitmapLoader first fails to decode an image file from storage. It
 * clears the resource directory through the activity's connection manager, then shows a dialog
 * with the image-missing message. The dialog's confirm button dismisses it, and a
 * GameDismissListener handles that dismissal.
 */
package com.belleria.war2victory.util;

import android.app.Dialog;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.belleria.war2victory.activity.GameActivity;
import com.belleria.war2victory.LayoutIds2;
import com.belleria.war2victory.StringIds2;
import com.belleria.war2victory.ThemeIds;
import com.belleria.war2victory.ViewIds;

/**
 * Notifies the user when a required image resource is missing.
 */
final class MissingImageNotifier implements Runnable {

    private final String fileName;

    MissingImageNotifier(String fileName) {
        this.fileName = fileName;
    }

    @Override
    public final void run() {
        // Clearing happens before the dialog is built, so the stored files are already gone when
        // the message appears.
        GameActivity.activeInstance.connectionManager.clearResourceDir();

        final String fileName = this.fileName;
        Dialog dialog = new Dialog(GameActivity.activeInstance, ThemeIds.crashDialogTheme);
        View view = View.inflate(GameActivity.activeInstance, LayoutIds2.messageDialog, null);

        TextView messageText = (TextView) view.findViewById(ViewIds.messageText);
        messageText.setText(GameActivity.activeInstance.getString(StringIds2.imageMissingMessage));

        Button confirmButton = (Button) view.findViewById(ViewIds.confirmButton);
        confirmButton.setOnClickListener(new DialogDismissClickListener(dialog));

        dialog.setContentView(view);
        dialog.setOnDismissListener(new GameDismissListener());
        dialog.show();
    }
}
