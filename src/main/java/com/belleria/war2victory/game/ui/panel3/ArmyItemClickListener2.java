/*
 * Copies the clicked row's record into the panel's shared state and then runs a ResearchTaskAction
 * on that state. Every field is set before the action is constructed, because the action is built
 * from that same state object.
 */
package com.belleria.war2victory.game.ui.panel3;

import android.view.View;

import com.belleria.war2victory.network.protocol.message.UnitRecord;
import com.belleria.war2victory.game.core.tasks.actions.ResearchTaskAction;

final class ArmyItemClickListener2 implements View.OnClickListener {
   final ArmyListAdapter3 adapter;
   private final int position;

   ArmyItemClickListener2( ArmyListAdapter3 adapter, int position ) {
      this.adapter = adapter;
      this.position = position;
   }

   public final void onClick( View view ) {
      // Only the position is captured at bind time, so the record is looked up in the adapter's
      // current list when the click happens.
      UnitRecord unitRecord = (UnitRecord)this.adapter.items.get( this.position );
      this.adapter.owner.state.name = unitRecord.note;
      this.adapter.owner.state.time = unitRecord.id;
      this.adapter.owner.state.unit = unitRecord;
      this.adapter.owner.state.page = adapter.owner.getListener();
      ( new ResearchTaskAction( this.adapter.owner.state ) ).execute();
   }
}
