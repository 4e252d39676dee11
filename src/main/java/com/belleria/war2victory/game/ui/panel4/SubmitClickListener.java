/*
 * Packs the unit id and the three added counts into a new BattleMessage on the page. It then
 * fetches handler 30 from HandlerRegistry and passes it to the page's setHandler, which handles
 * that message.
 */
package com.belleria.war2victory.game.ui.panel4;

import android.view.View;

import com.belleria.war2victory.game.protocol.message.BattleMessage;
import com.belleria.war2victory.game.protocol.message.HandlerRegistry;

final class SubmitClickListener implements View.OnClickListener {
  final ArmyDetailPage page;

  SubmitClickListener(ArmyDetailPage armyDetailPage) {
    this.page = armyDetailPage;
  }

  @Override
  public final void onClick(View v) {
    page.pendingRequest = new BattleMessage();
    // The unit id is stored in the field named time.
    page.pendingRequest.time = page.info.id;
    // statCounts[2], from the first add button, goes to level. Index 1 goes to count and index 0
    // goes to kind.
    page.pendingRequest.level = page.statCounts[2];
    page.pendingRequest.count = page.statCounts[1];
    page.pendingRequest.kind = page.statCounts[0];
    page.pendingRequest.page = this.page.host;
    // pendingRequest must be fully set before this call, since setHandler hands it to the handler
    // straight away.
    page.setHandler(HandlerRegistry.getInstance().getHandler(30));
  }
}
