/*
 * Tool-bar entry that logs no analytics event: a tap closes the current page and then starts the
 * panel obtained from GameUiProvider. The title and icon are set in the constructor.
 */
package com.belleria.war2victory.game.ui.toolsbar;

import android.content.Context;

import com.belleria.war2victory.DrawableIds;
import com.belleria.war2victory.StringIds2;
import com.belleria.war2victory.game.control.GameUiProvider;
import com.belleria.war2victory.game.ui.page.BasePage;

public final class ShortcutToolItem extends ToolItemBase {
    public ShortcutToolItem(final Context context) {
        super(context);
        this.setTitle(StringIds2.toolsBarShortcut);
        this.setIcon(DrawableIds.toolShortcut);
    }
    
    @Override
    public final void onAction() {
        BasePage.closeCurrent();
        GameUiProvider.getInstance().getPanel().start();
    }
}
