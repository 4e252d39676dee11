/*
 * Sends the text in the InputPage field as a NameTask when the submit button is clicked.
 */
package com.belleria.war2victory.game.ui.panel2;

import android.text.TextUtils;
import android.view.View;

import com.belleria.war2victory.game.net.handler.NameTask;

final class SubmitClickListener2 implements View.OnClickListener {
    final InputPage page;

    SubmitClickListener2(InputPage inputPage) {
        page = inputPage;
    }

    @Override
    public final void onClick(View view) {
        String text = page.messageView.getText().toString();
        // TextUtils.isEmpty treats null and an empty string alike, so an empty field sends
        // nothing.
        if (!TextUtils.isEmpty(text)) {
            new NameTask(text).execute();
        }
    }
}
