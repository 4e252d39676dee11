/*
 * Bottom-bar page with a name field, a password field and a submit button: createContentView
 * builds and clears the fields, createFooterView builds the buttons, and a press on submit hands
 * both field texts to SubmitClickListener3. A TextChangeWatcher on the name field enables submit
 * only while that field has text. The constructor stores context before calling build() because
 * the create methods inflate their layouts with it.
 */
package com.belleria.war2victory.game.ui.panel2;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import com.belleria.war2victory.ViewIds;
import com.belleria.war2victory.LayoutIds2;
import com.belleria.war2victory.StringIds2;
import com.belleria.war2victory.game.ui.page.BasePage;
import com.belleria.war2victory.game.ui.page.BottomBarPage;

public final class InputDialogPanel extends BottomBarPage
{
    /**
     * Kept in its own field because build() runs the create methods, which inflate layouts with
     * this context.
     */
    private Context context;
    EditText nameField;
    EditText passwordField;
    private Button clearButton;
    Button submitButton;
    
    public InputDialogPanel(final Context context, final BasePage page) {
        super(context, page);
        this.context = context;
        this.setTitleRes(StringIds2.input_dialog_title);
        // Called last so that context and the title are set before any view is made.
        this.build();
    }
    
    @Override
    public final View createContentView() {
        final ViewGroup viewGroup = (ViewGroup)View.inflate(this.context, LayoutIds2.input_dialog_content, (ViewGroup)null);
        viewGroup.setLayoutParams(fillParams);
        this.nameField = (EditText)viewGroup.findViewById(ViewIds.input_name_field);
        this.passwordField = (EditText)viewGroup.findViewById(ViewIds.input_password_field);
        // The watcher is attached before the text is cleared, so the setText("") below fires
        // afterTextChanged with length 0; if the footer is not built yet, submitButton is still
        // null and the watcher skips it.
        this.nameField.addTextChangedListener(new TextChangeWatcher(this));
        this.passwordField.setText((CharSequence)"");
        this.passwordField.clearFocus();
        this.nameField.setText((CharSequence)"");
        this.nameField.clearFocus();
        return (View)viewGroup;
    }
    
    @Override
    public final View createFooterView() {
        final ViewGroup viewGroup = (ViewGroup)View.inflate(this.context, LayoutIds2.input_dialog_footer, (ViewGroup)null);
        viewGroup.setLayoutParams(fillParams);
        this.submitButton = (Button)viewGroup.findViewById(ViewIds.input_submit_button);
        (this.clearButton = (Button)viewGroup.findViewById(ViewIds.input_clear_button)).setVisibility(View.GONE);
        this.submitButton.setVisibility(View.VISIBLE);
        this.submitButton.setOnClickListener((View.OnClickListener)new SubmitClickListener3(this));
        return (View)viewGroup;
    }
    
    /**
     * Nothing to reload here; the fields keep whatever the user has typed.
     */
    @Override
    public final void refresh() {
    }

    @Override
    public final void onTransitionEnd() {
    }
}
