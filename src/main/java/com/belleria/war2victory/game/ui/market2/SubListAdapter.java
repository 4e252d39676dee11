package com.belleria.war2victory.game.ui.market2;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belleria.war2victory.LayoutIds2;
import com.belleria.war2victory.StringIds2;
import com.belleria.war2victory.c.b.protocol.TroopRecord;

import java.util.List;

/**
 * Adapter over the ListTab's list for its sortMode, taken from message 714 through
 * MarketViews.listFor.
 */
final class SubListAdapter
  extends BaseAdapter
{
  private List entries;
  private int entryCount;
  final ListTab outer;
  
  public SubListAdapter(ListTab paramListTab)
  {
    this.outer = paramListTab;
    reload();
  }
  
  public final void reload()
  {
    // Picks the list matching the tab's sortMode. Call this again to follow a newer message 714.
    this.entries = MarketViews.listFor(this.outer.sortMode);
  }
  
  @Override
  public final int getCount()
  {
    // getCount stores the size in entryCount, which getView reads. An empty list reports one row
    // so the placeholder can show.
    this.entryCount = this.entries.size();
    if (this.entryCount <= 0) {
      return 1;
    }
    return this.entryCount;
  }
  
  @Override
  public final Object getItem(int paramInt)
  {
    // Items are plain positions; getView reads entries directly.
    return Integer.valueOf(paramInt);
  }
  
  @Override
  public final long getItemId(int paramInt)
  {
    return paramInt;
  }
  
  @Override
  public final View getView(int paramInt, View paramView, ViewGroup paramViewGroup)
  {
    if (this.entryCount <= 0)
    {
      // placeholder row shown when the list is empty
      if (paramView == null)
      {
        LinearLayout localLinearLayout = new LinearLayout(this.outer.getContext());
        paramView = localLinearLayout;
        // 1 is Gravity.CENTER_HORIZONTAL.
        localLinearLayout.setGravity(1);
        TextView localTextView = (TextView)View.inflate(this.outer.getContext(), LayoutIds2.emptyListText, null);
        localTextView.setText(this.outer.getContext().getText(StringIds2.emptyListHint));
        localTextView.setTextColor(-854058);
        localLinearLayout.addView(localTextView);
      }
      return paramView;
    }
    GoodsViewHolder localGoodsViewHolder;
    if ((paramView == null) || (!(paramView.getTag() instanceof GoodsViewHolder)))
    {
      localGoodsViewHolder = new GoodsViewHolder();
      paramView = MarketViews.inflateItemView(this.outer.getContext(), localGoodsViewHolder);
    }
    else
    {
      localGoodsViewHolder = (GoodsViewHolder)paramView.getTag();
    }
    TroopRecord localTroopRecord = (TroopRecord)this.entries.get(paramInt);
    MarketViews.bindItem(localGoodsViewHolder, localTroopRecord);
    // The click listener is rebound on each bind, so a reused row opens its current record.
    this.outer.bindClickListener(paramView, localTroopRecord);
    return paramView;
  }
}
