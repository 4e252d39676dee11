/*
 * Lists entries of cached packet 523. createTabContent inflates the layout, attaches an
 * EntryAdapter that reads context and data from this tab, and shows either the list or an
 * empty-state text. The packet reference is taken once in the constructor.
 */
package com.belleria.war2victory.game.ui.deploy;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.belleria.war2victory.LayoutIds2;
import com.belleria.war2victory.StringIds2;
import com.belleria.war2victory.ViewIds;
import com.belleria.war2victory.game.ui.page.TabPanel;
import com.belleria.war2victory.net.NetManager;
import com.belleria.war2victory.net.packet.game.ArrayPacket;

public final class ListTab extends TabPanel {
   Context context;
   ArrayPacket data;
   private EntryAdapter adapter;

   public ListTab(Context context) {
      super(context, StringIds2.dA);
      this.context = context;
      this.data = (ArrayPacket)NetManager.getInstance().getPacket(523);
   }

   @Override
   public final View createView() {
      // Returns null; the visible content comes from createTabContent.
      return null;
   }

   @Override
   public final View createTabContent(String tag) {
      View content = View.inflate(this.context, LayoutIds2.cD, (ViewGroup)null);
      ((TextView)content.findViewById(ViewIds.mz)).setText(StringIds2.dy);
      ListView list = (ListView)content.findViewById(ViewIds.mA);
      // Transparent selector and cache hint with no dividers, so rows draw their own backgrounds.
      list.setSelector(new ColorDrawable(0));
      list.setCacheColorHint(0);
      list.setDividerHeight(0);
      TextView emptyView = (TextView)content.findViewById(ViewIds.my);
      this.adapter = new EntryAdapter(this);
      list.setAdapter(this.adapter);
      // A count of 0 or less hides the list and shows the empty text; the adapter is attached in
      // both cases.
      if(this.data.count <= 0) {
         emptyView.setText(StringIds2.dz);
         list.setVisibility(View.GONE);
         emptyView.setVisibility(View.VISIBLE);
      } else {
         list.setVisibility(View.VISIBLE);
         emptyView.setVisibility(View.GONE);
      }

      return content;
   }

   @Override
   public final void refresh3() {
   }
}
