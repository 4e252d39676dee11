/*
 * Starts a rename: the click shows a text input dialog, and the entered text goes to
 * NameInputCallback, which sends it; nameView is the label that changes once the server accepts
 * the name.
 */
package com.belleria.war2victory.game.ui.panel2;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.belleria.war2victory.StringIds2;
import com.belleria.war2victory.activity.StringCallback;
import com.belleria.war2victory.util.DialogFactory;

final class ConfirmClickListener implements View.OnClickListener {

    final SelectPanel owner;

    private final TextView nameView;

    ConfirmClickListener(final SelectPanel selector, final TextView text) {

        owner = selector;
        nameView = text;
    }

    @Override
    public final void onClick(final View view) {

        final Context context = owner.getContext();
        final String message = context.getString(StringIds2.renamePrompt);

        // nameView is handed down the chain so RenameResultHandler can change it.
        final StringCallback callback = new NameInputCallback(this, nameView);

        DialogFactory.showInputDialog(context, message, callback).show();
    }
}
