package com.belleria.war2victory.game.ui.market2;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.belleria.war2victory.ColorIds;
import com.belleria.war2victory.DrawableIds;
import com.belleria.war2victory.LayoutIds2;
import com.belleria.war2victory.ViewIds;
import com.belleria.war2victory.activity.GameActivity;
import com.belleria.war2victory.game.ui.page.BasePage;
import com.belleria.war2victory.io.BitmapCache;
import com.belleria.war2victory.net.NetManager;
import com.belleria.war2victory.c.b.protocol.ItemListMessage;
import com.belleria.war2victory.c.b.protocol.RecordEntry;
import com.belleria.war2victory.c.b.protocol.StatusMessage;

import java.util.List;

/**
 * Adapter over the item list of message 730. Clicking a row starts a purchase through message 731.
 */
public final class MarketListAdapter
  extends BaseAdapter
{
  Context context;
  private List items;
  BasePage parentScreen;
  
  public MarketListAdapter(Context paramContext, BasePage paramBasePage)
  {
    this.context = paramContext;
    this.parentScreen = paramBasePage;
    loadItems();
  }
  
  /**
   * Re-run from notifyDataSetChanged, so the adapter follows the latest message 730 list.
   */
  private void loadItems()
  {
    this.items = ((ItemListMessage)NetManager.getInstance().getMessage(730)).getItems();
  }
  
  /**
   * Sets the entry's kind and id on message 731 before requesting it. TradeResultListener hides
   * the overlay when the reply arrives.
   */
  protected final void purchase(RecordEntry paramRecordEntry)
  {
    GameActivity.activeInstance.showOverlay();
    ((StatusMessage)NetManager.getInstance().getMessage(731)).setPosition(paramRecordEntry.kind, paramRecordEntry.id);
    NetManager.getInstance().request(new TradeResultListener(this), GameActivity.activeInstance, new int[] { 731 });
  }
  
  @Override
  public final int getCount()
  {
    return this.items.size();
  }
  
  @Override
  public final Object getItem(int paramInt)
  {
    // Out-of-range positions return null instead of throwing.
    if ((paramInt < 0) || (paramInt >= this.items.size())) {
      return null;
    }
    return this.items.get(paramInt);
  }
  
  @Override
  public final long getItemId(int paramInt)
  {
    // -1 marks an out-of-range position.
    if ((paramInt < 0) || (paramInt >= this.items.size())) {
      return -1L;
    }
    return ((RecordEntry)this.items.get(paramInt)).id;
  }
  
  @Override
  public final View getView(int paramInt, View paramView, ViewGroup paramViewGroup)
  {
    ItemViewHolder localItemViewHolder;
    View localView;
    // A row is inflated once and then reused. Its holder is stored as the tag, so recycled rows
    // skip findViewById.
    if (paramView == null)
    {
      localItemViewHolder = new ItemViewHolder(this, (byte)0);
      localView = View.inflate(this.context, LayoutIds2.marketListItem, null);
      localItemViewHolder.icon = ((ImageView)localView.findViewById(ViewIds.marketItemIcon));
      localItemViewHolder.nameView = ((TextView)localView.findViewById(ViewIds.marketItemName));
      localItemViewHolder.priceView = ((TextView)localView.findViewById(ViewIds.marketItemPrice));
      localItemViewHolder.root = localView.findViewById(ViewIds.marketItemBonusRow);
      localItemViewHolder.bonusView = ((TextView)localView.findViewById(ViewIds.marketItemBonus));
      localItemViewHolder.countView = ((TextView)localView.findViewById(ViewIds.marketItemCount));
      localView.setTag(localItemViewHolder);
    }
    else
    {
      localItemViewHolder = (ItemViewHolder)paramView.getTag();
      localView = paramView;
    }
    RecordEntry localRecordEntry = (RecordEntry)this.items.get(paramInt);
    // On a cache miss this returns null and the default icon shows; the callback sets the bitmap
    // later on this holder.
    Bitmap localBitmap = BitmapCache.getInstance().loadImageByKey(localRecordEntry.hp, 2, new ImageLoadCallback(this, localItemViewHolder));
    if (localBitmap == null) {
      localItemViewHolder.icon.setImageResource(DrawableIds.defaultIcon);
    } else {
      localItemViewHolder.icon.setImageBitmap(localBitmap);
    }
    localItemViewHolder.nameView.setText(localRecordEntry.name);
    localItemViewHolder.priceView.setText(new StringBuilder().append(localRecordEntry.attack).toString());
    // Only kind 1 shows the bonus row. Values above zero use positiveValue; zero and below use
    // nonPositiveValue.
    if (localRecordEntry.kind == 1)
    {
      localItemViewHolder.root.setVisibility(View.VISIBLE);
      localItemViewHolder.bonusView.setText(new StringBuilder().append(localRecordEntry.speed).toString());
      if (localRecordEntry.speed > 0) {
        localItemViewHolder.bonusView.setTextColor(this.context.getResources().getColor(ColorIds.positiveValue));
      } else {
        localItemViewHolder.bonusView.setTextColor(this.context.getResources().getColor(ColorIds.nonPositiveValue));
      }
    }
    else
    {
      localItemViewHolder.root.setVisibility(View.GONE);
    }
    localItemViewHolder.countView.setText(new StringBuilder().append(localRecordEntry.defense).toString());
    if (localRecordEntry.defense > 0) {
      localItemViewHolder.countView.setTextColor(this.context.getResources().getColor(ColorIds.positiveValue));
    } else {
      localItemViewHolder.countView.setTextColor(this.context.getResources().getColor(ColorIds.nonPositiveValue));
    }
    // Kind 0 keeps the bonus text's space but hides it (4 = INVISIBLE).
    if (localRecordEntry.kind == 0) {
      localItemViewHolder.bonusView.setVisibility(View.INVISIBLE);
    } else {
      localItemViewHolder.bonusView.setVisibility(View.VISIBLE);
    }
    // A new listener on every bind, so a reused row buys the entry it currently shows.
    localView.setOnClickListener(new ItemClickListener(this, localRecordEntry));
    return localView;
  }
  
  @Override
  public final void notifyDataSetChanged()
  {
    loadItems();
    super.notifyDataSetChanged();
  }
}
