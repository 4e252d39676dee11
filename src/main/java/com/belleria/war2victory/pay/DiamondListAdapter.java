/*
 * List adapter over the entries of server packet 20002, with one row per entry built from
 * market_diamond_item. Rows are reused through a DiamondItemHolder kept in the view tag. Each bind
 * loads the entry image through the shared BitmapCache with the holder as callback and fills the
 * texts. It shows the extras panels only when the entry has extras, marks discounted entries and
 * sets a DiamondBuyClickListener for the row.
 */
package com.belleria.war2victory.pay;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.belleria.war2victory.R;
import com.belleria.war2victory.io.BitmapCache;
import com.belleria.war2victory.net.NetManager;
import com.belleria.war2victory.net.roster.InfoListPacket;
import com.belleria.war2victory.util.GameUtils;

final class DiamondListAdapter extends BaseAdapter {
  InfoListPacket data;
  BitmapCache imageLoader;
  final DiamondMarketTab owner;

  DiamondListAdapter(DiamondMarketTab tab) {
    this.owner = tab;

    Context context = this.owner.context;
    this.imageLoader = BitmapCache.getSharedInstance();
    // getCount and getView read entries from this packet each time they run.
    this.data = ((InfoListPacket) NetManager.getInstance().getPacket(20002));
  }

  @Override
  public final int getCount() {
    return this.data.entries.size();
  }

  @Override
  public final Object getItem(int pos) {
    return this.data.entries.get(pos);
  }

  @Override
  public final long getItemId(int pos) {
    return pos;
  }

  @Override
  public final View getView(int position, View convertView, ViewGroup parent) {
    DiamondItemHolder holder;
    // Views are inflated and looked up only for a new row; reused rows take their holder from the
    // tag.
    if (convertView == null) {
      convertView = LayoutInflater.from(this.owner.context).inflate(R.layout.market_diamond_item, null);
      holder = new DiamondItemHolder(this);

      ImageView[] ImageList = new ImageView[2];
      ImageList[0]=((ImageView)convertView.findViewById(R.id.list_image));
      ImageList[1]=((ImageView)convertView.findViewById(R.id.little_diamond));

      holder.images = ImageList;

      // The order fixes texts[0..5] as name, level, tag, time, extra names and extra values.
      int[] TextViewIds = { R.id.text_front_of_lock, R.id.text_behind_of_diamond, R.id.text_of_info, R.id.pay_item_time, R.id.pay_item_name, R.id.pay_item_count };

      TextView[] TextViewList = new TextView[TextViewIds.length];
      for (int i = 0; i < TextViewIds.length; i++) {
        TextViewList[i] = ((TextView)convertView.findViewById(TextViewIds[i]));
      }
      holder.texts = TextViewList;

      holder.buyButton = ((Button)convertView.findViewById(R.id.market_diamond_button_buy));

      convertView.setTag(holder);
    } else {
      holder = (DiamondItemHolder) convertView.getTag();
    }

    // When the loader returns null the diamond placeholder is shown; the holder passed as callback
    // can replace it later through onBitmapLoaded.
    Bitmap ItemImage = imageLoader.loadImageByKey(data.entries.get(position).status, (byte) 4, holder);
    if (ItemImage != null) {
      holder.images[0].setImageBitmap(ItemImage);
    } else {
      holder.images[0].setImageResource(R.drawable.diamond);
    }

    holder.images[1].setVisibility(View.VISIBLE);
    holder.images[1].setImageResource(R.drawable.diamond2);

    // Both panels are hidden first, so a reused row does not keep them from an earlier entry.
    convertView.findViewById(R.id.pay_item_panel_1).setVisibility(View.GONE);
    convertView.findViewById(R.id.pay_item_panel_2).setVisibility(View.GONE);

    if (data.entries.get(position).extraCount > 0) {
      String date = GameUtils.formatDateTimeGmt(this.data.entries.get(position).timestamp);
      holder.texts[3].setText(date);

      String extraName = "";
      String extraValue = "";
      // Loops to extraCount and puts a newline only between items; extras (a,1),(b,2) give a\nb
      // and 1\n2.
      for (int index = 0; index < data.entries.get(position).extraCount; index++) {
        if (index != 0) {
          extraName = extraName + "\n";
          extraValue = extraValue + "\n";
        }

        extraName = extraName + this.data.entries.get(position).extras.get(index).key;
        extraValue = extraValue + this.data.entries.get(position).extras.get(index).value;
      }

      holder.texts[4].setText(extraName);
      holder.texts[5].setText(extraValue);

      convertView.findViewById(R.id.pay_item_panel_1).setVisibility(View.VISIBLE);
      convertView.findViewById(R.id.pay_item_panel_2).setVisibility(View.VISIBLE);
    }

    holder.texts[0].setText(this.data.entries.get(position).name);

    // The level is shown with a plus sign, so 5 becomes +5.
    String diamondTierLabel = "+" + this.data.entries.get(position).level;
    holder.texts[1].setText(diamondTierLabel);
    holder.texts[2].setText(this.data.entries.get(position).tag);

    TextView priceText =(TextView) convertView.findViewById(R.id.market_diamond_textview_price);
    // The shown price formats rawRating with pay_price_format.
    priceText.setText(String.format(this.owner.context.getString(R.string.pay_price_format), data.entries.get(position).rawRating));

    // Reset to the normal style so a reused row loses orange. The first attribute with a positive
    // value switches to orange and appends diamond_favorable_info to the name; later attributes
    // are not checked.
    holder.buyButton.setBackgroundResource(R.drawable.button_selector_normal);
    for (int i = 0; i < this.data.entries.get(position).count; i++) {
      if (this.data.entries.get(position).attributes.get(i).value > 0) {
        holder.buyButton.setBackgroundResource(R.drawable.button_selector_orange);
        String favorableInfo = owner.context.getString(R.string.diamond_favorable_info);
        holder.texts[0].setText(this.data.entries.get(position).name + favorableInfo);
        break;
      }
    }

    // A new listener on every bind ties the button to the current position.
    holder.buyButton.setOnClickListener(new DiamondBuyClickListener(this, position));

    return convertView;
  }
}
