/*
 * Opens a panel when the resource tab's action button is clicked. The panel receives this
 * listener, the message text loaded from resources, and the context twice. PanelManager then shows
 * it.
 */
package com.belleria.war2victory.game.ui.cityicon;

import android.content.Context;
import android.view.View;

import com.belleria.war2victory.StringIds2;
import com.belleria.war2victory.game.ui.panel.PanelManager;

final class ResourceInfoClickListener implements View.OnClickListener {
    private final Context context;
    final ResourceInfoTab page;

    ResourceInfoClickListener(ResourceInfoTab page, final Context context) {
        this.page = page;
        this.context = context;
    }

    @Override
    public final void onClick(View v) {
        String message = this.context.getResources()
                .getText(StringIds2.resourceActionMessage).toString();
        CityIconActionButton panel = new CityIconActionButton(this, this.context,
                message, this.context);
        PanelManager.show(this.context, panel);
    }
}
