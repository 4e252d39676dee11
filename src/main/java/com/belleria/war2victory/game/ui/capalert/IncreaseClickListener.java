/*
 * Next-page click handler: it shows the overlay and sends a PageChangeRequest for the page after
 * the current one, capped at the total page count.
 */
package com.belleria.war2victory.game.ui.capalert;

import android.content.Context;
import android.view.View;

import com.belleria.war2victory.activity.GameActivity;

/**
 * <p>
 * 页码向后监听器
 * </p>
 */
final class IncreaseClickListener implements View.OnClickListener
{
    final CapDialog dialog;

    IncreaseClickListener(CapDialog dialog)
    {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View arg0)
    {
        GameActivity.activeInstance.showOverlay();

        Context context = this.dialog.getContext();
        PageChangeRequest request = new PageChangeRequest(context, this.dialog);
        // 页码加一
        int page = this.dialog.status.getCurrentCount() + 1;

        // 最大为总页数
        if (page >= this.dialog.status.getMaxCount())
        {
            // At or past the total, the request asks for the last page; with 5 pages, current page
            // 5 gives 6, which is capped to 5.
            page = this.dialog.status.getMaxCount();
        }

        request.send((byte) 2, page);
    }

}
