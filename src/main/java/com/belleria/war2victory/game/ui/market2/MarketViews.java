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
import com.belleria.war2victory.net.NetManager;
import com.belleria.war2victory.c.b.protocol.SortedListPacket;
import com.belleria.war2victory.c.b.protocol.TroopRecord;
import com.belleria.war2victory.util.BitmapLoader;
import com.belleria.war2victory.util.GameUtils;

import java.util.List;

/**
 * Static helpers shared by the market lists: list lookup in message 714, and goods row inflation
 * and binding.
 */
public final class MarketViews
{
  private static BitmapCache imageLoader = BitmapCache.getInstance();
  
  /**
   * Fills the holder and stores it as the view tag; callers read it back with getTag when
   * recycling.
   */
  public static View inflateItemView(Context paramContext, GoodsViewHolder paramGoodsViewHolder)
  {
    View localView = LayoutInflater.from(paramContext).inflate(LayoutIds2.goodsListItem, null);
    paramGoodsViewHolder.itemIcon = ((ImageView)localView.findViewById(ViewIds.goodsItemIcon));
    paramGoodsViewHolder.backgroundIcon = ((ImageView)localView.findViewById(ViewIds.goodsBackgroundIcon));
    paramGoodsViewHolder.tagIcon = ((ImageView)localView.findViewById(ViewIds.goodsTagIcon));
    paramGoodsViewHolder.badgeIcon = ((ImageView)localView.findViewById(ViewIds.goodsBadgeIcon));
    paramGoodsViewHolder.nameText = ((TextView)localView.findViewById(ViewIds.goodsName));
    paramGoodsViewHolder.priceText = ((TextView)localView.findViewById(ViewIds.goodsPrice));
    paramGoodsViewHolder.countText = ((TextView)localView.findViewById(ViewIds.goodsCount));
    paramGoodsViewHolder.statusText = ((TextView)localView.findViewById(ViewIds.goodsStatus));
    paramGoodsViewHolder.rootView = localView.findViewById(ViewIds.goodsCountRow);
    localView.setTag(paramGoodsViewHolder);
    return localView;
  }
  
  /**
   * Only sort modes 3 and 7 map to a list in message 714; any other mode returns null.
   */
  public static List listFor(int paramInt)
  {
    SortedListPacket localSortedListPacket = (SortedListPacket)NetManager.getInstance().getMessage(714);
    switch (paramInt)
    {
    default: 
      return null;
    case 3: 
      return localSortedListPacket.typeThree;
    case 7: 
      return localSortedListPacket.typeSeven;
    }
  }
  
  public static void bindItem(GoodsViewHolder paramGoodsViewHolder, TroopRecord paramTroopRecord)
  {
    // The holder is passed as the load target. On a miss the default icon shows meanwhile.
    Bitmap localBitmap = imageLoader.loadImageByKey(paramTroopRecord.unit.quality, 2, paramGoodsViewHolder);
    if (localBitmap != null) {
      paramGoodsViewHolder.itemIcon.setImageBitmap(localBitmap);
    } else {
      paramGoodsViewHolder.itemIcon.setImageBitmap(BitmapLoader.loadBitmapById(DrawableIds.defaultIcon));
    }
    // Both markers are reset first because rows are reused. Rank 1 shows the background, rank 0
    // the tag, and other ranks neither.
    paramGoodsViewHolder.backgroundIcon.setVisibility(View.GONE);
    paramGoodsViewHolder.tagIcon.setVisibility(View.GONE);
    if (paramTroopRecord.rank == 1) {
      paramGoodsViewHolder.backgroundIcon.setVisibility(View.VISIBLE);
    } else if (paramTroopRecord.rank == 0) {
      paramGoodsViewHolder.tagIcon.setVisibility(View.VISIBLE);
    }
    paramGoodsViewHolder.nameText.setText(paramTroopRecord.unit.name);
    long l1 = paramTroopRecord.extraValue;
    // extraValue -1 shows the no-limit text and keeps the row's space but hides it (4 =
    // INVISIBLE). Other values are formatted as a GMT date-time.
    if (l1 == -1L)
    {
      paramGoodsViewHolder.countText.setText(StringIds2.noTimeLimit);
      paramGoodsViewHolder.rootView.setVisibility(View.INVISIBLE);
    }
    else
    {
      paramGoodsViewHolder.countText.setText(GameUtils.formatDateTimeGmt(l1));
      paramGoodsViewHolder.rootView.setVisibility(View.VISIBLE);
    }
    // With flag bit 0 set, statusText shows level and priceText shows extra struck through.
    // Otherwise priceText shows level.
    if ((paramTroopRecord.flags & 0x1) != 0)
    {
      paramGoodsViewHolder.badgeIcon.setVisibility(View.VISIBLE);
      paramGoodsViewHolder.statusText.setVisibility(View.VISIBLE);
      paramGoodsViewHolder.statusText.setText(new StringBuilder().append(paramTroopRecord.level).toString());
      paramGoodsViewHolder.priceText.setText(new StringBuilder().append(paramTroopRecord.extra).toString());
      // The strike-through is set on the Paint in both branches, so a reused row never keeps the
      // previous state.
      paramGoodsViewHolder.priceText.getPaint().setStrikeThruText(true);
    }
    else
    {
      paramGoodsViewHolder.priceText.getPaint().setStrikeThruText(false);
      paramGoodsViewHolder.badgeIcon.setVisibility(View.GONE);
      paramGoodsViewHolder.statusText.setVisibility(View.GONE);
      paramGoodsViewHolder.priceText.setText(new StringBuilder().append(paramTroopRecord.level).toString());
    }
  }
}
