/*
 * A message dialog showing the lB string; confirming it opens a ResourcePanel on the same context,
 * with null as its second argument.
 */
package com.belleria.war2victory.game.ui.detail;

import android.content.Context;

import com.belleria.war2victory.StringIds2;
import com.belleria.war2victory.game.ui.dialog.MessageDialog;
import com.belleria.war2victory.game.ui.resource.ResourcePanel;

public final class MenuDialog extends MessageDialog {

    private Context context;

    public MenuDialog(Context context) 
    {
        super(context);
        this.context = context;
        setMessage(StringIds2.lB);
    }

    @Override
    public final void onConfirm()
    {
        (new ResourcePanel(context, null)).show();
    }
}
