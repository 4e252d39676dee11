package com.belleria.war2victory.game.ui.account;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.belleria.war2victory.LayoutIds2;
import com.belleria.war2victory.StringIds;
import com.belleria.war2victory.ThemeIds;
import com.belleria.war2victory.ViewIds;
import com.belleria.war2victory.activity.GameActivity;

/**
 * Dialog 17, shown when the game server refuses a batch (NetManager's result 4): the server error
 * text, and OK exits the game.
 */
public final class ErrorDialog extends Dialog implements View.OnClickListener {
    public ErrorDialog(final Context context) {
        super(context, ThemeIds.crashDialogTheme);
        final View root = View.inflate(getContext(), LayoutIds2.messageDialog, null);
        ((TextView) root.findViewById(ViewIds.messageLabel)).setText(StringIds.serverError);
        root.findViewById(ViewIds.messageCancelButton).setVisibility(View.GONE);
        root.findViewById(ViewIds.messageOkButton).setOnClickListener(this);
        setContentView(root);
    }

    @Override
    public final void onClick(final View view) {
        dismiss();
        GameActivity.activeInstance.exitGame();
    }
}
