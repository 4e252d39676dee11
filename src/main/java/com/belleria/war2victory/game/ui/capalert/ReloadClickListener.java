package com.belleria.war2victory.game.ui.capalert;

import android.view.View;

import com.belleria.war2victory.activity.GameActivity;

/**
 * Shows the overlay and sends a PageRequest with mode 1. The dialog gets onUpdate or onError back.
 */
final class ReloadClickListener
  implements View.OnClickListener
{
  final RecordDialog owner;

  ReloadClickListener(RecordDialog paramRecordDialog)
  {
    this.owner = paramRecordDialog;
  }

  @Override
  public final void onClick(View paramView)
  {
    GameActivity.activeInstance.showOverlay();
    PageRequest localPageRequest = new PageRequest(this.owner);
    byte b = 1;
    localPageRequest.sendRequest(b);
  }
}
