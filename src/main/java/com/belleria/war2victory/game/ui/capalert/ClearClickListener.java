/*
 * Click handler that shows the game overlay and sends a PageRequest for its RecordDialog with code
 * 0; ApplyClickListener sends code 2 instead.
 */
package com.belleria.war2victory.game.ui.capalert;

import android.view.View;

import com.belleria.war2victory.activity.GameActivity;

final class ClearClickListener implements View.OnClickListener
{

    final RecordDialog dialog;

    ClearClickListener(RecordDialog dialog)
    {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v)
    {
        GameActivity.activeInstance.showOverlay();
        new PageRequest(dialog).sendRequest((byte) 0);
    }
}
