/*
 * A TextDialog whose onClick builds a ResourcePanel from the second context passed in and the
 * listener of the owner's page, then calls restore on it. The first context goes only to the
 * TextDialog superclass, together with the title.
 */
package com.belleria.war2victory.game.ui.cityicon;

import android.content.Context;

import com.belleria.war2victory.game.ui.dialog.TextDialog;
import com.belleria.war2victory.game.ui.resource.ResourcePanel;

final class CityIconActionButton extends TextDialog {

    final ResourceInfoClickListener owner;

    private final Context context;

    CityIconActionButton(ResourceInfoClickListener owner, Context context,
            String title, Context context2) {

        super(context, title);

        this.owner = owner;

        this.context = context2;
    }

    @Override
    public void onClick() {

        new ResourcePanel(this.context, this.owner.page.getListener())
                .restore();
    }
}
