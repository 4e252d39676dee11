package com.belleria.war2victory.game.ui.toolsbar;

import android.view.View;

import com.belleria.war2victory.activity.GameActivity;

final class ToolItemClickListener implements View.OnClickListener {
    final ToolItemBase item;
    
    ToolItemClickListener(final ToolItemBase item) {
        this.item = item;
    }
    
    @Override
    public final void onClick(final View view) {
        // Shows the chat ticker (the chat popup hides it) before the item's own
        // action. This runs for every tool-bar item.
        GameActivity.activeInstance.chatPanel.setVisibility(View.VISIBLE);
        this.item.onAction();
    }
}
