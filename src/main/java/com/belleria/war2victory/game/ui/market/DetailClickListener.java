/*
 * Handles the detail button of an entry row, which EntryAdapter shows only for level-3 entries. It
 * copies the entry's endTime into a new UnitDataMessage, closes the current page, then runs a
 * CityTaskAction on that message.
 */
package com.belleria.war2victory.game.ui.market;

import android.view.View;

import com.belleria.war2victory.io.net.game.ActivityData;
import com.belleria.war2victory.game.protocol.message.UnitDataMessage;
import com.belleria.war2victory.game.ui.page.BasePage;
import com.belleria.war2victory.game.core.tasks.actions.CityTaskAction;

final class DetailClickListener implements View.OnClickListener
{
  final EntryAdapter adapter;
  private final ActivityData activity;

  DetailClickListener(EntryAdapter adapter, ActivityData activity)
  {
    this.adapter = adapter;
    this.activity = activity;
  }

  @Override
  public final void onClick(View view)
  {
    // The result is unused; the call only creates the manager if it does not exist yet.
    MarketManager.getInstance();
    ActivityData activity = this.activity;
    UnitDataMessage unitData = new UnitDataMessage();
    unitData.time = activity.endTime;
    BasePage.closeCurrent();
    new CityTaskAction(unitData).execute();
  }
}
