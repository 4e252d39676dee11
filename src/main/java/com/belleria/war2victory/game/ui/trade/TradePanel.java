/*
 * Renders the market tab of TradeDialog: a paged item list with previous, next, page-number and
 * send controls, and an info line built from the market config and the level. The market packet
 * (1706) and the config (1701) are fetched once in the constructor. market.attack serves as the
 * current page and market.defense as the page count. createView builds the controls and their
 * listeners, and createTabContent builds the list with an ItemListAdapter. refresh3 brings list
 * visibility, the dialog's canSell flag, the info line and the paging buttons in line with the
 * packet's current values.
 */
package com.belleria.war2victory.game.ui.trade;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.belleria.war2victory.DrawableIds;
import com.belleria.war2victory.LayoutIds2;
import com.belleria.war2victory.StringIds2;
import com.belleria.war2victory.ViewIds;
import com.belleria.war2victory.game.units.RequirementChecks;
import com.belleria.war2victory.game.ui.page.TabPanel;
import com.belleria.war2victory.net.NetManager;
import com.belleria.war2victory.army.ArmyBattle;
import com.belleria.war2victory.army.ArmyList;

public final class TradePanel extends TabPanel {
   Button prevPageButton;
   Button nextPageButton;
   Button currentPageButton;
   TextView pageCountText;
   EditText pageInput;
   Button inputConfirmButton;
   Button inputCancelButton;
   private ListView listView;
   private TextView emptyLabel;
   private ItemListAdapter adapter;
   boolean active;
   private TextView infoText;
   /**
    * Market state read by refresh3 and the listeners, where attack is the current page and defense
    * is the last page.
    */
   ArmyBattle market;
   private ArmyList marketConfig;
   final int[] iconIds;
   Context context;
   /**
    * Owning dialog, whose canSell flag refresh3 sets.
    */
   TradeDialog dialog;

   public TradePanel(Context context, TradeDialog dialog) {
      super(context, StringIds2.tradeTabTitle);
      this.iconIds = new int[]{DrawableIds.firstResourceIcon, DrawableIds.secondResourceIcon, DrawableIds.thirdResourceIcon, DrawableIds.fourthResourceIcon};
      this.context = context;
      this.dialog = dialog;
      // Both packets are taken from NetManager only here, so later refreshes read fields of these
      // same objects.
      this.market = (ArmyBattle)NetManager.getInstance().get(1706);
      this.marketConfig = (ArmyList)NetManager.getInstance().get(1701);
   }

   @Override
   public final View createView() {
      View view = View.inflate(this.context, LayoutIds2.tradeControls, null);
      this.prevPageButton = (Button)view.findViewById(ViewIds.previousPageButton);
      this.prevPageButton.setText(StringIds2.previousPage);
      this.nextPageButton = (Button)view.findViewById(ViewIds.nextPageButton);
      this.nextPageButton.setText(StringIds2.nextPage);
      ((Button)view.findViewById(ViewIds.sendButton)).setOnClickListener(new SendClickListener(this));
      this.currentPageButton = (Button)view.findViewById(ViewIds.currentPageButton);
      this.pageCountText = (TextView)view.findViewById(ViewIds.pageCountText);
      this.pageInput = (EditText)view.findViewById(ViewIds.pageInput);
      this.inputConfirmButton = (Button)view.findViewById(ViewIds.inputConfirmButton);
      this.inputCancelButton = (Button)view.findViewById(ViewIds.inputCancelButton);
      this.infoText = (TextView)view.findViewById(ViewIds.levelInfoText);
      String format = this.context.getString(StringIds2.levelInfoFormat);
      int level = RequirementChecks.findUnitLevel(11);
      // The info line fills levelInfoFormat with marketConfig.count, then the level from
      // findUnitLevel(11).
      this.infoText.setText(String.format(format, this.marketConfig.count, level));
      // The page label reads as current / total, so page 2 of 5 shows "2" and " /5".
      this.currentPageButton.setText(this.market.attack + "");
      this.pageCountText.setText(" /" + this.market.defense);
      Button detailButton = (Button)view.findViewById(ViewIds.detailButton);
      this.prevPageButton.setOnClickListener(new PrevPageClickListener(this));
      this.nextPageButton.setOnClickListener(new NextPageClickListener(this));
      detailButton.setOnClickListener(new OpenDetailClickListener(this));
      this.currentPageButton.setOnClickListener(new ShowInputClickListener(this));
      this.inputConfirmButton.setOnClickListener(new InputConfirmClickListener(this));
      this.inputCancelButton.setOnClickListener(new HideInputClickListener(this));
      return view;
   }

   @Override
   public final View createTabContent(String tag) {
      // The adapter is created before the list so its count can decide the first visibility.
      this.adapter = new ItemListAdapter(this);
      LinearLayout layout = (LinearLayout)View.inflate(this.context, LayoutIds2.tradeListLayout, null);
      this.listView = (ListView)layout.findViewById(ViewIds.tradeList);
      this.emptyLabel = (TextView)layout.findViewById(ViewIds.emptyText);
      this.listView.setCacheColorHint(Color.TRANSPARENT);
      this.listView.setDividerHeight(0);
      // A transparent selector leaves tapped rows without a highlight.
      this.listView.setSelector(new ColorDrawable(Color.TRANSPARENT));
      this.listView.setOnItemClickListener(new ItemClickListener(this));
      // With no items, the layout's own visibility settings stay until refresh3 runs.
      if(this.adapter.getCount() > 0) {
         this.listView.setVisibility(View.VISIBLE);
         this.emptyLabel.setVisibility(View.GONE);
      }

      this.listView.setAdapter(this.adapter);
      return layout;
   }

   @Override
   public final void refresh3() {
      boolean prevEnabled;
      // Exactly one of the list and the empty label is shown.
      if(this.adapter.getCount() > 0) {
         this.listView.setVisibility(View.VISIBLE);
         this.emptyLabel.setVisibility(View.GONE);
      } else {
         this.emptyLabel.setVisibility(View.VISIBLE);
         this.listView.setVisibility(View.GONE);
      }

      // canSell is true only when market.rate is 1.
      this.dialog.canSell = this.market.rate == 1;
      String format = this.context.getString(StringIds2.levelInfoFormat);
      int level = RequirementChecks.findUnitLevel(11);
      this.infoText.setText(String.format(format, this.marketConfig.count, level));
      this.adapter.notifyDataSetChanged();
      // Previous is off on page 1 and next is off on the last page, so at page 3 of 3 only
      // previous is on, and at 1 of 1 both are off.
      if(this.market.attack == 1) {
         prevEnabled = false;
      } else {
         prevEnabled = true;
      }

      this.prevPageButton.setEnabled(prevEnabled);
      boolean nextEnabled;
      if(this.market.attack == this.market.defense) {
         nextEnabled = false;
      } else {
         nextEnabled = true;
      }

      this.nextPageButton.setEnabled(nextEnabled);
      this.currentPageButton.setText(this.market.attack + "");
      this.pageCountText.setText(" /" + this.market.defense);
   }
}
