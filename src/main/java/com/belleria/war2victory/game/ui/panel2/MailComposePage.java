/*
 * Page for writing a mail with a title field and a body field. createContentView binds the two
 * inputs, and createFooterView routes the confirm button to onClick. onClick validates both fields
 * and starts an ItemDataTask carrying them. When either field is blank, it shows a dialog and
 * sends nothing.
 */
package com.belleria.war2victory.game.ui.panel2;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.belleria.war2victory.LayoutIds2;
import com.belleria.war2victory.StringIds2;
import com.belleria.war2victory.ViewIds;
import com.belleria.war2victory.game.net.handler.ItemDataTask;
import com.belleria.war2victory.game.net.handler.model.ItemData;
import com.belleria.war2victory.game.ui.dialog.TextDialog;
import com.belleria.war2victory.game.ui.page.BasePage;
import com.belleria.war2victory.game.ui.page.BottomBarPage;
import com.belleria.war2victory.game.ui.panel.PanelManager;

public final class MailComposePage extends BottomBarPage implements View.OnClickListener {
    private EditText titleInput;
    private EditText bodyInput;
    /**
     * Context kept for inflating the content and footer views and for showing dialogs.
     */
    private Context context;

    public MailComposePage(Context context, BasePage parent) {
        super(context, parent);
        this.context = context;
        setTitleRes(StringIds2.mailComposeTitle);
        build();
    }

    @Override
    public final View createFooterView() {
        View footer = View.inflate(this.context, LayoutIds2.mailComposeFooter, null);
        Button confirmButton = (Button) footer.findViewById(ViewIds.mailConfirmButton);
        confirmButton.setOnClickListener(this);
        return footer;
    }

    @Override
    public final void refresh() {
    }

    @Override
    public final View createContentView() {
        View composeView = View.inflate(this.context, LayoutIds2.mailComposeContent, null);
        this.titleInput = (EditText) composeView.findViewById(ViewIds.mailTitleInput);
        this.bodyInput = (EditText) composeView.findViewById(ViewIds.mailBodyInput);
        return composeView;
    }

    @Override
    public final void onTransitionEnd() {
    }

    @Override
    public final void onClick(View view) {
        // Both fields are trimmed first, so text of only spaces counts as empty. The body is
        // checked before the title, so with both fields blank only the body message appears.
        String title = this.titleInput.getText().toString().trim();
        String body = this.bodyInput.getText().toString().trim();
        if (TextUtils.isEmpty(body)) {
            PanelManager.show(this.context, new TextDialog(this.context, StringIds2.mailBodyEmpty));
        } else if (TextUtils.isEmpty(title)) {
            PanelManager.show(this.context, new TextDialog(this.context, StringIds2.mailTitleEmpty));
        } else {
            // The title goes into first and the body into second. The task is started without an
            // overlay, and the page stays open afterwards.
            ItemData mail = new ItemData();
            mail.first = title;
            mail.second = body;
            new ItemDataTask(mail).execute();
        }
    }
}
