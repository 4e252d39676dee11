/*
 * Holds a row's label TextView so RecordAdapter can take it back from the view's tag.
 */
package com.belleria.war2victory.game.ui.capalert;

import android.widget.TextView;

final class ViewHolder
{
  TextView label;
  final RecordAdapter adapter;

  ViewHolder(RecordAdapter paramRecordAdapter)
  {
    this.adapter = paramRecordAdapter;
  }
}
