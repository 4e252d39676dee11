/*
 * Leaves batch selection: switches the adapter back to per-row action buttons, clears all ticks,
 * shows the select button and hides the batch bar.
 */
package com.belleria.war2victory.game.event;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

final class CollapseModeListener implements View.OnClickListener {

    //收起
    private final LinearLayout layout;
    private final Button button;

    CollapseModeListener(ConscriptPanel owner,
                         Button button,
                         LinearLayout layout) {
        this.owner = owner;
        this.button = button;
        this.layout = layout;
    }

    final ConscriptPanel owner;

    @Override
    public final void onClick(View v) {
        // The panel assigns its adapter field only in refresh, so before that the click does
        // nothing.
        if (owner.adapter != null) {
            owner.adapter.setMode(1);
            owner.adapter.clearChecked();
            button.setVisibility(View.VISIBLE);
            layout.setVisibility(View.GONE);
        }
    }
}
