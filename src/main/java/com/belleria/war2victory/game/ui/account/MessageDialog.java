/*
 * Shows a one-button message: it displays the given text, hides the cancel button, and on OK
 * dismisses itself and then runs the caller's listener through MessageDialogClickListener.
 */
package com.belleria.war2victory.game.ui.account;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.belleria.war2victory.LayoutIds2;
import com.belleria.war2victory.ThemeIds;
import com.belleria.war2victory.ViewIds;

public final class MessageDialog extends Dialog {
    public MessageDialog(final Context context, final View.OnClickListener listener, final String message) {
        super(context, ThemeIds.crashDialogTheme);
        final View root = View.inflate(getContext(), LayoutIds2.messageDialog, null);
        final TextView label = (TextView) root.findViewById(ViewIds.messageLabel);
        label.setText(message);
        final Button okBtn = (Button) root.findViewById(ViewIds.messageOkButton);
        okBtn.setOnClickListener(new MessageDialogClickListener(this, listener));
        final Button cancelBtn = (Button) root.findViewById(ViewIds.messageCancelButton);
        cancelBtn.setVisibility(View.GONE);
        setContentView(root);
    }

    /**
     * Empty override, so back does not close the dialog; from the user's side, OK is the only way
     * out.
     */
    @Override
    public final void onBackPressed() {
    }
}
