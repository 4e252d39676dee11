/*
 * Fills a list view with one text row per entry of the ItemListMessage that NetManager holds when
 * the adapter is built. The row count comes from the message's entryCount, and each row shows the
 * matching entry's name. Rows are recycled by keeping their TextView in the row's tag.
 */
package com.belleria.war2victory.game.feature.message;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.belleria.war2victory.LayoutIds2;
import com.belleria.war2victory.ViewIds;
import com.belleria.war2victory.net.NetManager;
import com.belleria.war2victory.message.resource.RecordEntry;
import com.belleria.war2victory.message.resource.ItemListMessage;
import com.belleria.war2victory.util.ScreenLayout;

public final class ChatItemAdapter extends BaseAdapter {

  private Context context;

  private ItemListMessage data;

  public ChatItemAdapter(Context activity) {
    NetManager netMgr;

    this.context = activity;

    netMgr = NetManager.getInstance();
    this.data = (ItemListMessage) netMgr.getPacket(601);
  }

  @Override
  public final int getCount() {
    // getView reads entries at positions 0 to entryCount - 1, so the entries list must hold at
    // least entryCount items.
    return this.data.entryCount;
  }

  @Override
  public final Object getItem(int position) {
    // Returns the position itself rather than the entry.
    return position;
  }

  @Override
  public final long getItemId(int position) {
    return position;
  }

  @Override
  public final View getView(int index, View convertView, ViewGroup parent) {
    View row = convertView;
    // The screen's long side less the icon size and 70; when that is zero or negative, the
    // TextView keeps its layout width.
    int defaultWidth = ScreenLayout.screenLong - ScreenLayout.iconSize - 70;
    TextView textView;

    if (row == null) {
      row = View.inflate(this.context, LayoutIds2.itemListRow, null);

      textView = (TextView) row.findViewById(ViewIds.itemText);

      // Keeping the TextView as the tag lets a recycled row skip findViewById.
      row.setTag(textView);
    } else {
      textView = (TextView) row.getTag();
    }

    if (defaultWidth > 0) {
      textView.setWidth(defaultWidth);
    }

    RecordEntry entry = ((RecordEntry) this.data.entries.get(index));

    textView.setText(entry.name);

    return row;
  }

}
