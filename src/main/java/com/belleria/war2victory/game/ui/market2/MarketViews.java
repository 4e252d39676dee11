/*
 * Shared row building for the goods lists. A row layout is inflated once into a GoodsViewHolder
 * kept as the view's tag, the listing for a sort mode comes from cached message 714, and each bind
 * fills the holder from one TroopRecord. SubListAdapter drives this: it inflates only when it has
 * no reusable goods row and binds on every getView.
 */
package com.belleria.war2victory.game.ui.market2;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.belleria.war2victory.DrawableIds;
import com.belleria.war2victory.LayoutIds2;
import com.belleria.war2victory.StringIds2;
import com.belleria.war2victory.ViewIds;
import com.belleria.war2victory.io.BitmapCache;
import com.belleria.war2victory.io.TaggedViewCallback;
import com.belleria.war2victory.net.NetManager;
import com.belleria.war2victory.c.b.protocol.SortedListPacket;
import com.belleria.war2victory.c.b.protocol.TroopRecord;
import com.belleria.war2victory.util.BitmapLoader;
import com.belleria.war2victory.util.GameUtils;

import java.util.List;

public final class MarketViews
{
  /**
   * Fetched once when the class loads and reused for every icon load.
   */
  private static BitmapCache imageLoader = BitmapCache.getInstance();
  
  public static View inflateItemView(Context context, GoodsViewHolder holder)
  {
    View view = LayoutInflater.from(context).inflate(LayoutIds2.goodsListItem, null);
    holder.itemIcon = ((ImageView)view.findViewById(ViewIds.goodsItemIcon));
    holder.backgroundIcon = ((ImageView)view.findViewById(ViewIds.goodsBackgroundIcon));
    holder.tagIcon = ((ImageView)view.findViewById(ViewIds.goodsTagIcon));
    holder.badgeIcon = ((ImageView)view.findViewById(ViewIds.goodsBadgeIcon));
    holder.nameText = ((TextView)view.findViewById(ViewIds.goodsName));
    holder.priceText = ((TextView)view.findViewById(ViewIds.goodsPrice));
    holder.countText = ((TextView)view.findViewById(ViewIds.goodsCount));
    holder.statusText = ((TextView)view.findViewById(ViewIds.goodsStatus));
    holder.rootView = view.findViewById(ViewIds.goodsCountRow);
    view.setTag(holder);
    return view;
  }
  
  /**
   * Only sort modes 3 and 7, the modes MarketScreen gives its ListTabs, map to a list; any other
   * mode returns null.
   */
  public static List listFor(int sortMode)
  {
    SortedListPacket lists = (SortedListPacket)NetManager.getInstance().getMessage(714);
    switch (sortMode)
    {
    default: 
      return null;
    case 3: 
      return lists.typeThree;
    case 7: 
      return lists.typeSeven;
    }
  }
  
  public static void bindItem(GoodsViewHolder holder, TroopRecord record)
  {
    // The holder is the load target while its icon is still tagged with this record's key, so a
    // late load for the row's earlier record is dropped. On a miss the default icon shows
    // meanwhile.
    final Integer key = record.unit.quality;
    holder.itemIcon.setTag(key);
    Bitmap bitmap = imageLoader.loadImageByKey(record.unit.quality, 2, new TaggedViewCallback(holder.itemIcon, key, holder));
    if (bitmap != null) {
      holder.itemIcon.setImageBitmap(bitmap);
    } else {
      holder.itemIcon.setImageBitmap(BitmapLoader.loadBitmapById(DrawableIds.defaultIcon));
    }
    // Both markers are hidden first so a recycled row never keeps one. Rank 1 then shows the
    // background icon, rank 0 shows the tag icon, and any other rank shows neither.
    holder.backgroundIcon.setVisibility(View.GONE);
    holder.tagIcon.setVisibility(View.GONE);
    if (record.rank == 1) {
      holder.backgroundIcon.setVisibility(View.VISIBLE);
    } else if (record.rank == 0) {
      holder.tagIcon.setVisibility(View.VISIBLE);
    }
    holder.nameText.setText(record.unit.name);
    // An extraValue of -1 shows the noTimeLimit text and makes the count row invisible. Any other
    // value is formatted as a GMT date and time, with the row visible.
    long expireTime = record.extraValue;
    if (expireTime == -1L)
    {
      holder.countText.setText(StringIds2.noTimeLimit);
      holder.rootView.setVisibility(View.INVISIBLE);
    }
    else
    {
      holder.countText.setText(GameUtils.formatDateTimeGmt(expireTime));
      holder.rootView.setVisibility(View.VISIBLE);
    }
    // When bit 0 of flags is set, level becomes the status text and extra becomes a struck-through
    // price, with the badge shown. For example, flags 3 takes this branch and flags 2 does not.
    // Otherwise level is the price and strike-through is cleared, since recycled rows reuse the
    // same Paint.
    if ((record.flags & 0x1) != 0)
    {
      holder.badgeIcon.setVisibility(View.VISIBLE);
      holder.statusText.setVisibility(View.VISIBLE);
      holder.statusText.setText(new StringBuilder().append(record.level).toString());
      holder.priceText.setText(new StringBuilder().append(record.extra).toString());
      holder.priceText.getPaint().setStrikeThruText(true);
    }
    else
    {
      holder.priceText.getPaint().setStrikeThruText(false);
      holder.badgeIcon.setVisibility(View.GONE);
      holder.statusText.setVisibility(View.GONE);
      holder.priceText.setText(new StringBuilder().append(record.level).toString());
    }
  }
}
