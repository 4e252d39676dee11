/*
 * Adapts the listing for a ListTab's sortMode, taken through MarketViews.listFor from cached
 * message 714. An empty list still reports one row, drawn as a centred hint text. getView relies
 * on entryCount from the last getCount call, so after reload, getCount must run again before rows
 * from the new list are drawn.
 */
package com.belleria.war2victory.game.ui.market2;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belleria.war2victory.LayoutIds2;
import com.belleria.war2victory.StringIds2;
import com.belleria.war2victory.c.b.protocol.TroopRecord;

import java.util.List;

final class SubListAdapter
  extends BaseAdapter
{
  private List entries;
  /**
   * Set by getCount and read by getView to choose between the placeholder and real rows.
   */
  private int entryCount;
  final ListTab outer;
  
  public SubListAdapter(ListTab outer)
  {
    this.outer = outer;
    reload();
  }
  
  public final void reload()
  {
    this.entries = MarketViews.listFor(this.outer.sortMode);
  }
  
  @Override
  public final int getCount()
  {
    this.entryCount = this.entries.size();
    if (this.entryCount <= 0) {
      return 1;
    }
    return this.entryCount;
  }
  
  @Override
  public final Object getItem(int position)
  {
    // Items are identified only by position; getItem returns the boxed position, not the record.
    return Integer.valueOf(position);
  }
  
  @Override
  public final long getItemId(int position)
  {
    return position;
  }
  
  @Override
  public final View getView(int position, View convertView, ViewGroup parent)
  {
    if (this.entryCount <= 0)
    {
      // placeholder row shown when the list is empty
      if (convertView == null)
      {
        LinearLayout placeholder = new LinearLayout(this.outer.getContext());
        convertView = placeholder;
        placeholder.setGravity(Gravity.CENTER_HORIZONTAL);
        TextView hintText = (TextView)View.inflate(this.outer.getContext(), LayoutIds2.emptyListText, null);
        hintText.setText(this.outer.getContext().getText(StringIds2.emptyListHint));
        hintText.setTextColor(-854058);
        placeholder.addView(hintText);
      }
      return convertView;
    }
    GoodsViewHolder holder;
    // A recycled placeholder has no GoodsViewHolder tag, so the instanceof test forces a fresh
    // goods row when the list leaves the empty state.
    if ((convertView == null) || (!(convertView.getTag() instanceof GoodsViewHolder)))
    {
      holder = new GoodsViewHolder();
      convertView = MarketViews.inflateItemView(this.outer.getContext(), holder);
    }
    else
    {
      holder = (GoodsViewHolder)convertView.getTag();
    }
    TroopRecord record = (TroopRecord)this.entries.get(position);
    MarketViews.bindItem(holder, record);
    // The tab attaches the click listener for this record; the row is rebound on every call, so
    // the listener always matches the record shown.
    this.outer.bindClickListener(convertView, record);
    return convertView;
  }
}
