/*
 * Handles cancel on the page-jump input. It restores the page number, count label and prev/next
 * buttons, hides the input with its confirm and cancel buttons, and clears inputMode, without
 * sending any request.
 */
package com.belleria.war2victory.game.ui.panel3;

import android.view.View;

final class HidePageInputClickListener implements View.OnClickListener
{
    /** 外部类本身 */
    final PagedTabPanel panel;

    HidePageInputClickListener(PagedTabPanel panel)
    {
        this.panel = panel;
    }

    @Override
    public final void onClick(View view)
    {
        this.panel.pageButton.setVisibility(View.VISIBLE);
        this.panel.pageLabel.setVisibility(View.VISIBLE);
        this.panel.prevButton.setVisibility(View.VISIBLE);
        this.panel.nextButton.setVisibility(View.VISIBLE);
        this.panel.pageInput.setVisibility(View.GONE);
        this.panel.confirmButton.setVisibility(View.GONE);
        this.panel.cancelButton.setVisibility(View.GONE);
        this.panel.inputMode = false;
    }
}
