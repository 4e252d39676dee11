/*
 * Enters batch selection: switches the adapter to checkbox rows, hides the select button and shows
 * the batch bar. Existing ticks are kept, since only the collapse listener clears them.
 */
package com.belleria.war2victory.game.event;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

final class ExpandModeListener implements View.OnClickListener {

    // 点击展开
    private final LinearLayout layout;
    private final Button button;

    ExpandModeListener(ConscriptPanel owner,
                       Button button,
                       LinearLayout layout) {
        this.owner = owner;
        this.button = button;
        this.layout = layout;
    }

    final ConscriptPanel owner;

    @Override
    public final void onClick(View v) {
        // With no adapter (empty list, or before the panel's first refresh) the click is ignored.
        if (owner.adapter != null) {
            owner.adapter.setMode(0);
            button.setVisibility(View.GONE);
            layout.setVisibility(View.VISIBLE);
        }
    }
}
