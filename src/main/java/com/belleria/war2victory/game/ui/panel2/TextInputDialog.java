/*
 * Dialog that takes a line of text. When confirmed, it starts a ResearchStartHandler with a
 * LabelData that holds the trimmed text and, as its target, the page passed to the constructor.
 */
package com.belleria.war2victory.game.ui.panel2;

import android.content.Context;
import android.view.View;
import android.widget.EditText;

import com.belleria.war2victory.LayoutIds2;
import com.belleria.war2victory.ViewIds;
import com.belleria.war2victory.game.model.LabelData;
import com.belleria.war2victory.game.net.handler.ResearchStartHandler;
import com.belleria.war2victory.game.ui.dialog.MessageDialog;
import com.belleria.war2victory.game.ui.page.BasePage;

public final class TextInputDialog extends MessageDialog
{
    /**
     * The page given at construction, sent as the label's target.
     */
    private final BasePage host;
    private final EditText input;

    public TextInputDialog(Context paramContext, BasePage paramBasePage)
    {
        super(paramContext);
        this.host = paramBasePage;
        this.view = View.inflate(paramContext, LayoutIds2.cb, null);
        this.input = ((EditText)this.view.findViewById(ViewIds.sM));
    }

    @Override
    public final void onConfirm()
    {
        // Empty input sends nothing. The check runs on trimmed text, so input of only spaces is
        // treated as empty and not sent.
        if (!this.input.getText().toString().trim().equals(""))
        {
            LabelData label = new LabelData();
            // The trimmed text is what gets sent, so leading and trailing spaces never reach the
            // request.
            label.text = this.input.getText().toString().trim();
            label.target = this.host;
            new ResearchStartHandler(label).execute();
        }
    }
}
