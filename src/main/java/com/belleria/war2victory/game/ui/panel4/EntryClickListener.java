/*
 * Binds one row's action button to its MailInfo entry, so a click submits that entry's id through
 * the adapter's submitAction.
 */
package com.belleria.war2victory.game.ui.panel4;

import android.view.View;

import com.belleria.war2victory.c.b.messages.MailInfo;

final class EntryClickListener implements View.OnClickListener{
  final EntryListAdapter owner;
  private final MailInfo entry;

  EntryClickListener(EntryListAdapter owner,MailInfo entry){
    super();
    this.owner=owner;
    this.entry=entry;
  }

  @Override
  public void onClick(View view){
    this.owner.submitAction(this.entry.id);
  }
}
