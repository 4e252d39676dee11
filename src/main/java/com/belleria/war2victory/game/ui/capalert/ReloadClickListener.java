/*
 * Reacts to the reload button by showing the overlay and sending a PageRequest with mode 1. The
 * result of that request goes back to the owning RecordDialog.
 */
package com.belleria.war2victory.game.ui.capalert;

import android.view.View;

import com.belleria.war2victory.activity.GameActivity;

final class ReloadClickListener
  implements View.OnClickListener
{
  final RecordDialog owner;

  ReloadClickListener(RecordDialog owner)
  {
    this.owner = owner;
  }

  @Override
  public final void onClick(View view)
  {
    GameActivity.activeInstance.showOverlay();
    new PageRequest(this.owner).sendRequest((byte) 1);
  }
}
