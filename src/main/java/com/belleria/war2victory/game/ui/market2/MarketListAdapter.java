/*
 * Feeds the market list from cached message 730, inflating rows into ItemViewHolder and binding
 * the icon, name and numbers of each RecordEntry. A row click goes through ItemClickListener to
 * purchase, which shows the overlay, stores the entry's kind and id in cached message 731 and
 * requests 731. TradeResultListener then hides the overlay and opens a TradePanel on success. The
 * item list is read again only in the constructor and in notifyDataSetChanged, so callers must
 * call that method after message 730 is refreshed.
 */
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
import com.belleria.war2victory.io.TaggedViewCallback;
import com.belleria.war2victory.net.NetManager;
import com.belleria.war2victory.c.b.protocol.ItemListMessage;
import com.belleria.war2victory.c.b.protocol.RecordEntry;
import com.belleria.war2victory.c.b.protocol.StatusMessage;

import java.util.List;

public final class MarketListAdapter
  extends BaseAdapter
{
  /**
   * Package-visible, like parentScreen, because TradeResultListener reads both to open the
   * TradePanel.
   */
  Context context;
  /**
   * Raw list of RecordEntry objects taken from message 730; getView and getItemId cast each
   * element.
   */
  private List items;
  BasePage parentScreen;
  
  public MarketListAdapter(Context context, BasePage parentScreen)
  {
    this.context = context;
    this.parentScreen = parentScreen;
    loadItems();
  }
  
  private void loadItems()
  {
    this.items = ((ItemListMessage)NetManager.getInstance().getMessage(730)).getItems();
  }
  
  /**
   * Order matters: the entry's kind and id go into the cached 731 message before request 731 is
   * issued. The overlay stays up until TradeResultListener hides it.
   */
  protected final void purchase(RecordEntry entry)
  {
    GameActivity.activeInstance.showOverlay();
    ((StatusMessage)NetManager.getInstance().getMessage(731)).setPosition(entry.kind, entry.id);
    NetManager.getInstance().request(new TradeResultListener(this), GameActivity.activeInstance, new int[] { 731 });
  }
  
  @Override
  public final int getCount()
  {
    return this.items.size();
  }
  
  @Override
  public final Object getItem(int position)
  {
    // Out-of-range positions give null here and -1 in getItemId instead of throwing. getView has
    // no such check and relies on being called only for positions below getCount.
    if ((position < 0) || (position >= this.items.size())) {
      return null;
    }
    return this.items.get(position);
  }
  
  @Override
  public final long getItemId(int position)
  {
    if ((position < 0) || (position >= this.items.size())) {
      return -1L;
    }
    // The row id is the entry's own id, not its position in the list.
    return ((RecordEntry)this.items.get(position)).id;
  }
  
  @Override
  public final View getView(int position, View convertView, ViewGroup parent)
  {
    ItemViewHolder holder;
    View view;
    if (convertView == null)
    {
      // Fresh row: every child is looked up once and stored in the holder, which is kept as the
      // view's tag so recycled rows skip findViewById.
      holder = new ItemViewHolder(this, (byte)0);
      view = View.inflate(this.context, LayoutIds2.marketListItem, null);
      holder.icon = ((ImageView)view.findViewById(ViewIds.marketItemIcon));
      holder.nameView = ((TextView)view.findViewById(ViewIds.marketItemName));
      holder.priceView = ((TextView)view.findViewById(ViewIds.marketItemPrice));
      holder.root = view.findViewById(ViewIds.marketItemBonusRow);
      holder.bonusView = ((TextView)view.findViewById(ViewIds.marketItemBonus));
      holder.countView = ((TextView)view.findViewById(ViewIds.marketItemCount));
      view.setTag(holder);
    }
    else
    {
      holder = (ItemViewHolder)convertView.getTag();
      view = convertView;
    }
    RecordEntry entry = (RecordEntry)this.items.get(position);
    // On a cache miss this returns null and the default icon shows; the callback sets the bitmap
    // later on this holder. The icon is tagged with the key it shows, so a late load for the
    // row's earlier entry is dropped.
    holder.icon.setTag(entry.hp);
    Bitmap bitmap = BitmapCache.getInstance().loadImageByKey(entry.hp, 2, new TaggedViewCallback(holder.icon, entry.hp, new ImageLoadCallback(this, holder)));
    if (bitmap == null) {
      holder.icon.setImageResource(DrawableIds.defaultIcon);
    } else {
      holder.icon.setImageBitmap(bitmap);
    }
    holder.nameView.setText(entry.name);
    // The price column shows the entry's attack value as plain text.
    holder.priceView.setText(new StringBuilder().append(entry.attack).toString());
    // Only kind 1 entries show the bonus row, with speed coloured by sign. For example, speed 5
    // uses positiveValue, while speed 0 or -3 uses nonPositiveValue.
    if (entry.kind == 1)
    {
      holder.root.setVisibility(View.VISIBLE);
      holder.bonusView.setText(new StringBuilder().append(entry.speed).toString());
      if (entry.speed > 0) {
        holder.bonusView.setTextColor(this.context.getResources().getColor(ColorIds.positiveValue));
      } else {
        holder.bonusView.setTextColor(this.context.getResources().getColor(ColorIds.nonPositiveValue));
      }
    }
    else
    {
      holder.root.setVisibility(View.GONE);
    }
    // The count shows defense, coloured by the same sign rule as the bonus.
    holder.countView.setText(new StringBuilder().append(entry.defense).toString());
    if (entry.defense > 0) {
      holder.countView.setTextColor(this.context.getResources().getColor(ColorIds.positiveValue));
    } else {
      holder.countView.setTextColor(this.context.getResources().getColor(ColorIds.nonPositiveValue));
    }
    // Visibility is set on every bind because rows are recycled. Kind 0 hides the bonus text but
    // keeps its space. For kinds other than 0 and 1 the text is visible, but its row is already
    // gone.
    if (entry.kind == 0) {
      holder.bonusView.setVisibility(View.INVISIBLE);
    } else {
      holder.bonusView.setVisibility(View.VISIBLE);
    }
    // A new listener is attached on every bind, so a recycled row buys the entry it now shows
    // rather than the one it showed before.
    view.setOnClickListener(new ItemClickListener(this, entry));
    return view;
  }
  
  @Override
  public final void notifyDataSetChanged()
  {
    // The list is reloaded before notifying, so redrawn rows use the latest 730 message.
    loadItems();
    super.notifyDataSetChanged();
  }
}
