/*
 * Reacts to the previous-page button of a RecordDialog by showing the overlay and asking for the
 * page before the current one.
 */
package com.belleria.war2victory.game.ui.capalert;

import android.view.View;

import com.belleria.war2victory.activity.GameActivity;

final class PrevPageClickListener
  implements View.OnClickListener
{
  final RecordDialog owner;

  PrevPageClickListener(RecordDialog owner)
  {
    this.owner = owner;
  }

  @Override
  public final void onClick(View view)
  {
    GameActivity.activeInstance.showOverlay();
    PageChangeRequest pageRequest = new PageChangeRequest(this.owner.getContext(), this.owner);
    int page = this.owner.data.getPage() - 1;
    // The page never goes below 1, so page 1 asks for page 1 again.
    pageRequest.send((byte)0, page > 1 ? page : 1);
  }
}
