/*
 * Shows one of three notice lists from the game activity's data cache as message rows, picking the
 * list by setMode. getCount, getItem and getView all read the list the current mode selects, so
 * all three agree only while the mode stays unchanged between them. Each row shows an item's
 * heading, content, age, colour and avatar, an action button and an action icon that may be
 * animated. Its listeners report a row click to the ItemSelectListener, start a WorldChatTask from
 * the button, and play the item through the chat panel from the icon.
 */
package com.belleria.war2victory.game.feature.message;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.AnimationDrawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.belleria.war2victory.DrawableIds;
import com.belleria.war2victory.LayoutIds2;
import com.belleria.war2victory.ViewIds;
import com.belleria.war2victory.activity.GameActivity;
import com.belleria.war2victory.io.BitmapCache;
import com.belleria.war2victory.io.TaggedViewCallback;
import com.belleria.war2victory.util.BitmapLoader;
import com.belleria.war2victory.util.GameUtils;

import java.util.ArrayList;

public final class MessageListAdapter extends BaseAdapter {

  /**
   * Frames for animType 1; the first frame also serves as the still icon when no animation runs.
   */
  private static final int[] frameSetA = {
      DrawableIds.animFrameA1,
      DrawableIds.animFrameA2,
      DrawableIds.animFrameA3,
  };

  private static final int[] frameSetB = {
      DrawableIds.animFrameB1,
      DrawableIds.animFrameB2,
      DrawableIds.animFrameB3,
  };

  private final Context context;

  /**
   * The three lists are the cache's own list objects, held by reference, so this adapter sees
   * later changes to them.
   */
  private final ArrayList categoryItems;

  private final ArrayList chatItems;

  private final ArrayList mailItems;

  /**
   * 0 selects sysNotices, 1 battleNotices and 2 allianceNotices; for any other value getCount
   * returns 0 and getItem null, while getView falls back to sysNotices.
   */
  private int mode;

  /**
   * Package-private so ItemClickListener can read it when a row is clicked; it may stay null.
   */
  ItemSelectListener itemListener;

  public MessageListAdapter(Context activity) {
    GameActivity game = GameActivity.activeInstance;
    this.context = activity;
    this.categoryItems = game.dataCache.sysNotices;
    this.chatItems = game.dataCache.battleNotices;
    this.mailItems = game.dataCache.allianceNotices;
  }

  public final void setMode(int index) {
    this.mode = index;
  }

  public final void setItemListener(ItemSelectListener listener) {
    this.itemListener = listener;
  }

  @Override
  public final int getCount() {
    int count = 0;

    switch (this.mode) {
      case 0:
        count = this.categoryItems.size();
        break;
      case 1:
        count = this.chatItems.size();
        break;
      case 2:
        count = this.mailItems.size();
        break;
    }

    return count;
  }

  @Override
  public final Object getItem(int index) {
    Object item = null;

    switch (this.mode) {
      case 0:
        item = this.categoryItems.get(index);
        break;
      case 1:
        item = this.chatItems.get(index);
        break;
      case 2:
        item = this.mailItems.get(index);
        break;
    }

    return item;
  }

  @Override
  public final long getItemId(int position) {
    return position;
  }

  @Override
  public final View getView(int index, View convertView, ViewGroup parent) {
    View row = convertView;
    ViewHolder holder;
    MessageItem item;
    ArrayList<MessageItem> array;

    // A new row looks up each child once and sets the row background; a recycled row reuses the
    // holder from its tag.
    if (row == null) {
      row = View.inflate(this.context, LayoutIds2.messageListRow, null);
      holder = new ViewHolder(this);
      holder.titleView = (TextView) row.findViewById(ViewIds.messageTitle);
      holder.subtitleView = (TextView) row.findViewById(ViewIds.messageSubtitle);
      holder.timeView = (TextView) row.findViewById(ViewIds.messageTime);

      holder.iconView = (ImageView) row.findViewById(ViewIds.messageIcon);
      holder.rowView = row.findViewById(ViewIds.messageRow);
      holder.actionButton = (Button) row.findViewById(ViewIds.messageActionButton);
      holder.rowView.setBackgroundResource(DrawableIds.messageRowBackground);
      holder.actionIcon = (ImageButton) row.findViewById(ViewIds.messageActionIcon);

      row.setTag(holder);
    } else {
      holder = (ViewHolder) row.getTag();
    }

    switch (this.mode) {
      case 0:
        array = this.categoryItems;
        break;
      case 1:
        array = this.chatItems;
        break;
      case 2:
        array = this.mailItems;
        break;
      default:
        array = this.categoryItems;
    }

    // Reads from the same list getCount sized, so the index is below that list's size while the
    // mode is unchanged.
    item = array.get(index);

    holder.titleView.setText(item.displayText);
    // content goes to the messageTime view, and the age formatted from timestamp goes to
    // messageSubtitle.
    holder.timeView.setText(item.content);
    holder.subtitleView.setText(GameUtils.formatMinutesAgo(item.timestamp));

    holder.titleView.setTextColor(item.color);
    holder.subtitleView.setTextColor(item.color);
    holder.timeView.setTextColor(item.color);

    // Hidden first, so a recycled row does not show the previous item's avatar while a load is
    // pending.
    holder.iconView.setVisibility(View.INVISIBLE);

    // Without a URL the local resource shows at once; with one, the cache returns the bitmap now
    // or later through the holder's onBitmapLoaded. The icon is tagged with the URL it shows, so a
    // late load for the row's earlier item is dropped.
    final String url = item.avatarUrl;
    holder.iconView.setTag(url);
    if (TextUtils.isEmpty(item.avatarUrl)) {
      holder.iconView.setImageBitmap(BitmapLoader.loadBitmapById(item.avatarRes));
      holder.iconView.setVisibility(View.VISIBLE);
    } else {

      Bitmap bitmap = BitmapCache.getInstance().loadImage(item.avatarUrl, 5, new TaggedViewCallback(holder.iconView, url, holder));

      if (bitmap != null) {
        holder.iconView.setImageBitmap(bitmap);
        holder.iconView.setVisibility(View.VISIBLE);
      }
    }

    // itemId -1, set by the constructor and by bindSystemMessage, hides the button; GONE also
    // frees its space in the layout.
    holder.actionButton.setVisibility(item.itemId != -1 ? View.VISIBLE : View.GONE);
    long itemId = item.itemId;
    // Listeners are rebuilt on every bind, so a recycled row acts on its current item, not an
    // earlier one.
    holder.actionButton.setOnClickListener(new ItemIdClickListener(this, itemId));
    holder.actionIcon.setVisibility(item.extraType == 1 ? View.VISIBLE : View.GONE);

    AnimationDrawable animation;

    // animType 1 puts the animation in the image over the fixed background, animType 2 clears the
    // image and makes the animation the background itself, and any other value shows the first A
    // frame as a still image.
    if (item.animType == 1) {
      animation = GameUtils.createAnimationDrawable(frameSetA);

      holder.actionIcon.setBackgroundResource(DrawableIds.actionIconBackground);
      holder.actionIcon.setImageDrawable(animation);
      animation.start();
    } else if (item.animType == 2) {
      animation = GameUtils.createAnimationDrawable(frameSetB);

      holder.actionIcon.setImageBitmap(null);
      holder.actionIcon.setBackgroundDrawable(animation);
      animation.start();
    } else {
      // The background is set again because a recycled row may still carry a type 2 animation as
      // its background.
      holder.actionIcon.setBackgroundResource(DrawableIds.actionIconBackground);
      holder.actionIcon.setImageBitmap(BitmapLoader.loadBitmapById(DrawableIds.animFrameA1));
    }

    holder.rowView.setOnClickListener(new ItemClickListener(this, index, item));

    holder.actionIcon.setOnClickListener(new ChatItemClickListener(this, item));

    return row;
  }
}
