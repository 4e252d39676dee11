/*
 * Click handler for a record row whose start button is enabled. It copies the row's timeC into the
 * adapter's pending message and sets its messageId to 95. It then closes the current page and runs
 * a CityTaskAction with byte 0 on that message.
 */
package com.belleria.war2victory.game.ui.capalert;

import android.view.View;

import com.belleria.war2victory.network.protocol.message.BuildingInfo;
import com.belleria.war2victory.game.core.tasks.actions.CityTaskAction;
import com.belleria.war2victory.game.ui.page.BasePage;

/**
 * 
 * <p>
 * 点击监听器
 * </p>
 */
final class ActionClickListener implements View.OnClickListener
{
  private final BuildingInfo item;
  final CapRecordAdapter adapter;

  ActionClickListener(CapRecordAdapter adapter, BuildingInfo item)
  {
    this.adapter = adapter;
    this.item = item;
  }

  @Override
  public final void onClick(View v)
  {
      // pending is one object shared by every row's listener on the same adapter, so each click
      // overwrites the fields an earlier click set.
      adapter.pending.time = this.item.timeC;        
      adapter.pending.messageId = 95;            
      BasePage.closeCurrent();
      new CityTaskAction(adapter.pending, (byte)0).execute();
  }

}
