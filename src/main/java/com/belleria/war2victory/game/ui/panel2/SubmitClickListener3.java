/*
 * Submit button of InputDialogPanel: reads both fields as text and sends them as the id and value
 * of a SubmitTarget through a TaskSubmitHandler; nothing here checks for empty text, and only the
 * watcher on the name field disables the button.
 */
package com.belleria.war2victory.game.ui.panel2;

import android.view.View;

import com.belleria.war2victory.game.net.task.model.SubmitTarget;
import com.belleria.war2victory.game.net.handler.TaskSubmitHandler;

final class SubmitClickListener3 implements View.OnClickListener
{
    final InputDialogPanel owner;
    
    SubmitClickListener3(final InputDialogPanel owner) {
        super();
        this.owner = owner;
    }
    
    @Override
    public final void onClick(final View view) {
        final SubmitTarget credentials = new SubmitTarget();
        credentials.id = this.owner.nameField.getText().toString();
        credentials.value = this.owner.passwordField.getText().toString();
        new TaskSubmitHandler(credentials).execute();
    }
}
