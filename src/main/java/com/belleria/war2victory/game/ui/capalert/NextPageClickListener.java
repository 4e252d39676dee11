/*
 * Reacts to the next-page button of a RecordDialog by showing the overlay and asking for the page
 * after the current one.
 */
package com.belleria.war2victory.game.ui.capalert;

import android.view.View;

import com.belleria.war2victory.activity.GameActivity;

final class NextPageClickListener
  implements View.OnClickListener
{
  final RecordDialog owner;

  NextPageClickListener(RecordDialog owner)
  {
    this.owner = owner;
  }

  @Override
  public final void onClick(View view)
  {
    GameActivity.activeInstance.showOverlay();
    PageChangeRequest pageRequest = new PageChangeRequest(this.owner.getContext(), this.owner);
    int page = this.owner.data.getPage() + 1;
    // The page is capped at the page count, so page 3 of 3 asks for page 3 again and page 2 of 3
    // asks for page 3.
    pageRequest.send((byte)0, page >= this.owner.data.getPageCount() ? this.owner.data.getPageCount() : page);
  }
}
