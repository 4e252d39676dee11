/*
 * A dialog asking for a name of at most 8 characters. On confirm, non-empty text starts a
 * StringParamTask; empty text does nothing.
 */
package com.belleria.war2victory.game.ui.panel2;

import android.content.Context;
import android.text.InputFilter;
import android.view.View;
import android.widget.EditText;

import com.belleria.war2victory.LayoutIds2;
import com.belleria.war2victory.StringIds2;
import com.belleria.war2victory.ViewIds;
import com.belleria.war2victory.game.net.handler.StringParamTask;
import com.belleria.war2victory.game.ui.dialog.MessageDialog;

public final class NameInputDialog extends MessageDialog {
    private EditText inputField;

    public NameInputDialog(Context context) {
        super(context);
        this.view = View.inflate(context, LayoutIds2.bj, null);
        this.inputField = (EditText) this.view.findViewById(ViewIds.bG);
        // The length filter caps typed and pasted text at 8 characters before it reaches
        // onConfirm.
        this.inputField.setFilters(new InputFilter[] { new InputFilter.LengthFilter(8) });
        this.setOkText(StringIds2.fn);
    }

    @Override
    public final void onConfirm() {
        String inputText = this.inputField.getText().toString();
        // Only empty input is skipped; text of spaces alone still has a length above zero and is
        // sent.
        if (inputText.length() > 0) {
            new StringParamTask(inputText).execute();
        }
    }
}
