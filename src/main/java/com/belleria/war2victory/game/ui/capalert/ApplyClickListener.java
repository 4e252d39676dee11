/*
 * Click handler that shows the game overlay and then sends a PageRequest for its RecordDialog with
 * code 2; ClearClickListener does the same with code 0.
 */
package com.belleria.war2victory.game.ui.capalert;

import android.view.View;

import com.belleria.war2victory.activity.GameActivity;

final class ApplyClickListener implements View.OnClickListener
{

    final RecordDialog dialog;

    ApplyClickListener(RecordDialog dialog)
    {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v)
    {
        GameActivity.activeInstance.showOverlay();
        new PageRequest(dialog).sendRequest((byte) 2);
    }
}
