/*
 * Switches the pager into input mode on a tap of the page number. It shows an emptied input with
 * confirm and cancel buttons, removes the page number, count label and prev/next buttons from the
 * layout, and sets inputMode.
 */
package com.belleria.war2victory.game.ui.panel3;

import android.view.View;

final class ShowPageInputClickListener implements View.OnClickListener
{
    /** 外部类本身 */
    final PagedTabPanel panel;

    ShowPageInputClickListener(PagedTabPanel panel)
    {
        this.panel = panel;
    }

    @Override
    public final void onClick(View view)
    {
        this.panel.pageInput.setVisibility(View.VISIBLE);
        this.panel.confirmButton.setVisibility(View.VISIBLE);
        this.panel.cancelButton.setVisibility(View.VISIBLE);
        this.panel.pageButton.setVisibility(View.GONE);
        this.panel.pageLabel.setVisibility(View.GONE);
        this.panel.prevButton.setVisibility(View.GONE);
        this.panel.nextButton.setVisibility(View.GONE);
        this.panel.pageInput.setText("");
        this.panel.inputMode = true;
    }
}
