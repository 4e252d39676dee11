/*
 * Page that lists the entries of an ExchangeAdapter built for one id; it is opened when a 725
 * request succeeds. The id is stored before build, because the adapter is constructed with it in
 * createContentView. Before the content view exists, refresh does nothing.
 */
package com.belleria.war2victory.game.ui.exchange;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.belleria.war2victory.LayoutIds2;
import com.belleria.war2victory.StringIds2;
import com.belleria.war2victory.game.ui.ListViewFactory;
import com.belleria.war2victory.game.ui.page.BasePage;
import com.belleria.war2victory.game.ui.page.BottomBarPage;

public final class AllianceLogPage extends BottomBarPage {
   private ExchangeAdapter logAdapter;
   private long allianceId;

   public AllianceLogPage( Context context, BasePage parent, long allianceId ) {
      super( context, parent );
      this.allianceId = allianceId;
      this.setTitleRes( StringIds2.sD );
      this.build();
   }

   public final View createFooterView() {
      return null;
   }

   public final void refresh() {
      // The adapter is null until createContentView runs.
      if( this.logAdapter != null ) {
         this.logAdapter.notifyDataSetChanged();
      }

   }

   public final View createContentView() {
      ViewGroup layout = (ViewGroup)View.inflate( this.getContext(), LayoutIds2.cW, null );
      ListView listView = ListViewFactory.createEmptyListView();
      this.logAdapter = new ExchangeAdapter( this.getContext(), this.allianceId );
      listView.setAdapter( this.logAdapter );
      layout.addView( listView );
      return layout;
   }

   public final void onTransitionEnd() {
   }
}
