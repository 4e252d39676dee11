/*
 * Shows a list of the four resources with their stocks, and tapping one opens an AmountDialog for
 * that resource in this dialog's mode. Mode 0 uses the sell title and any other mode the buy
 * title, and createFooterView supplies no footer view.
 */
package com.belleria.war2victory.game.ui.trade;

import android.content.Context;
import android.view.View;
import android.widget.ListView;

import com.belleria.war2victory.StringIds2;
import com.belleria.war2victory.game.ui.ListViewFactory;
import com.belleria.war2victory.game.ui.page.BasePage;
import com.belleria.war2victory.game.ui.page.BottomBarPage;

public final class SelectDialog extends BottomBarPage {
   private OptionAdapter adapter;
   Context context;
   /**
    * Package-private so SelectItemClickListener can pass it on to AmountDialog.
    */
   int mode;

   public SelectDialog(int mode, Context context, BasePage parent) {
      super(context, parent);
      this.context = context;
      this.mode = mode;
      this.setResultCode(11);
      if(mode == 0) {
         this.setTitleRes(StringIds2.sellTitle);
      } else {
         this.setTitleRes(StringIds2.buyTitle);
      }

      this.build();
   }

   @Override
   public final View createFooterView() {
      return null;
   }

   @Override
   public final void refresh() {
   }

   @Override
   public final View createContentView() {
      this.adapter = new OptionAdapter(this);
      ListView list = ListViewFactory.createListView(this.adapter);
      list.setDividerHeight(8);
      list.setOnItemClickListener(new SelectItemClickListener(this));
      return list;
   }

   @Override
   public final void onTransitionEnd() {
   }
}
