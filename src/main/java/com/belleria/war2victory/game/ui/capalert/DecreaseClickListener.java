/*
 * Previous-page click handler: it shows the overlay and sends a PageChangeRequest for the page
 * before the current one, never going below page 1.
 */
package com.belleria.war2victory.game.ui.capalert;

import android.content.Context;
import android.view.View;

import com.belleria.war2victory.activity.GameActivity;

/**
 * 
 * <p>
 * 页码向前监听器
 * </p>
 */
final class DecreaseClickListener implements View.OnClickListener
{
    final CapDialog dialog;

    DecreaseClickListener(CapDialog dialog)
    {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View arg0)
    {
        GameActivity.activeInstance.showOverlay();

        Context context = this.dialog.getContext();
        PageChangeRequest request = new PageChangeRequest(context, this.dialog);
        // 页码减一
        int page = this.dialog.status.getCurrentCount() - 1;

        // 最小为1
        if (page <= 1)
        {
            // From page 1 or 2 the request asks for page 1; for example, current page 1 gives 0,
            // which is raised to 1.
            page = 1;
        }

        request.send((byte) 2, page);
    }

}
