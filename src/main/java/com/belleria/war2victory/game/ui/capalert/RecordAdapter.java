/*
 * loadData must run before notifyDataSetChanged so that getCount and getView read the freshly
 * loaded items. Each row keeps its inflated view and reaches its label through a ViewHolder stored
 * as the view's tag.
 */
package com.belleria.war2victory.game.ui.capalert;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.belleria.war2victory.LayoutIds2;
import com.belleria.war2victory.ViewIds;
import com.belleria.war2victory.game.ui.page.BasePage;
import com.belleria.war2victory.network.protocol.message.MapItem;

/**
 * Shows each entry of a PagedData as one text row in the given panel.
 */
final class RecordAdapter extends BaseAdapter {
  final BasePage panel;
  private PagedData data;

  public RecordAdapter(BasePage panel, PagedData data) {
    this.panel = panel;
    this.data = data;
  }

  final void loadData() {
    this.data.load();
  }

  @Override
  public final int getCount() {
    return this.data.getCount();
  }

  @Override
  public final Object getItem(int position) {
    // Returns the position itself rather than the list element.
    return Integer.valueOf(position);
  }

  @Override
  public final long getItemId(int position) {
    return position;
  }
  
  @Override
  public final View getView(int position, View view, ViewGroup parent) {
	  ViewHolder holder = null;
	  // A row is inflated only when no recycled view is offered. Otherwise the holder saved in the
	  // tag gives the label without another lookup.
	  if(view == null){
		  holder = new ViewHolder(this);
		  view = View.inflate(panel.getContext(), LayoutIds2.bh, null);
		  holder.label = ((TextView)view.findViewById(ViewIds.bg));
		  view.setTag(holder);
	  }else{
		  holder = (ViewHolder) view.getTag();
	  }

      // Each item is read as a MapItem and shown as its name, a full-width colon and its count, so
      // a count of 12 ends the row with ：12.
      MapItem item = (MapItem)this.data.getItems().get(position);
      holder.label.setText(new StringBuilder().append(item.name).append("：").append(item.count));
    return view;
  }
}
