/*
 * Builds a batch page for one resource picked by mode (0 to 3) with three sliders. The amount runs
 * from 100 up to the smaller of the stock and level * 100000, the rate stays within a range set
 * per resource, and the count runs from 1 to 100. createContentView reads the stock from the city
 * packet, sets those ranges and the starting labels, and adds each slider to its row.
 * createFooterView wires the confirm button to ConfirmClickListener. The slider listeners and
 * SliderPanelHolder receive this dialog and share its package-private fields.
 */
package com.belleria.war2victory.game.ui.trade;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.belleria.war2victory.DrawableIds;
import com.belleria.war2victory.LayoutIds2;
import com.belleria.war2victory.StringIds2;
import com.belleria.war2victory.ViewIds;
import com.belleria.war2victory.game.units.RequirementChecks;
import com.belleria.war2victory.game.protocol.message.ConfigMessage;
import com.belleria.war2victory.game.protocol.message.HandlerSetter;
import com.belleria.war2victory.game.protocol.message.MessageHandler;
import com.belleria.war2victory.game.ui.page.BasePage;
import com.belleria.war2victory.game.ui.page.BottomBarPage;
import com.belleria.war2victory.game.ui.widget.RangeSlider;
import com.belleria.war2victory.net.NetManager;
import com.belleria.war2victory.net.packet.game.CityDetailPacket;
import com.belleria.war2victory.util.BitmapLoader;
import com.belleria.war2victory.util.GameUtils;

public final class BatchDialog extends BottomBarPage implements HandlerSetter {
   private static final int[] ICON_IDS = new int[]{DrawableIds.firstResourceIcon, DrawableIds.secondResourceIcon, DrawableIds.thirdResourceIcon, DrawableIds.fourthResourceIcon};
   ConfigMessage panelData;
   /**
    * Holds the labels, the icon and the three slider rows looked up in createContentView.
    */
   final SliderPanelHolder views;
   /**
    * Index 0 is amount, 1 is rate and 2 is count.
    */
   final RangeSlider[] sliders;
   private Context context;
   ToggleButton toggle;
   Button confirmButton;
   /**
    * Default rate range of 8 to 12, replaced per mode in createContentView.
    */
   private int minRate = 8;
   private int maxRate = 12;
   private final int[] nameIds = new int[]{StringIds2.firstResourceName, StringIds2.secondResourceName, StringIds2.thirdResourceName, StringIds2.fourthResourceName};
   int amount = 0;
   int rate = 0;
   int count = 0;
   final String countFormat;
   private int maxAmount = 0;
   final int mode;
   private int minAmount = 0;
   /**
    * Stock of the chosen resource, read from the city packet.
    */
   long stock = 0L;

   public BatchDialog(Context context, BasePage parent, int mode) {
      super(context, parent);
      this.context = context;
      this.countFormat = context.getString(StringIds2.batchCountFormat);
      this.mode = mode;
      this.views = new SliderPanelHolder(this);
      this.sliders = new RangeSlider[3];
      this.setTitleRes(StringIds2.batchTitle);
      this.setResultCode(11);
      this.build();
   }

   @Override
   public final void onTransitionEnd() {
   }

   @Override
   public final void setHandler(MessageHandler handler) {
      // Passes panelData unchanged to the handler it is given.
      handler.handle(this.panelData);
   }

   @Override
   public final View createFooterView() {
      ViewGroup footer = (ViewGroup)inflate(this.context, LayoutIds2.batchFooter, (ViewGroup)null);
      this.confirmButton = (Button)footer.findViewById(ViewIds.batchConfirmButton);
      this.confirmButton.setOnClickListener(new ConfirmClickListener(this));
      // Reads sliders[0], which only createContentView assigns, so the content view must be built
      // before the footer; an amount of 0 starts with confirm disabled.
      this.confirmButton.setEnabled(this.sliders[0].getValue() > 0);
      return footer;
   }

   @Override
   public final void refresh() {
   }

   @Override
   public final View createContentView() {
      ScrollView view = (ScrollView)inflate(this.context, LayoutIds2.batchContent, (ViewGroup)null);
      this.toggle = (ToggleButton)view.findViewById(ViewIds.optionToggle);
      this.views.minView = (TextView)view.findViewById(ViewIds.levelLimitText);
      this.views.titleView = (TextView)view.findViewById(ViewIds.resourceNameText);
      this.views.remainingView = (TextView)view.findViewById(ViewIds.ownedText);
      this.views.amountView = (TextView)view.findViewById(ViewIds.amountText);
      this.views.rateView = (TextView)view.findViewById(ViewIds.rateText);
      this.views.totalView = (TextView)view.findViewById(ViewIds.costText);
      this.views.countView = (TextView)view.findViewById(ViewIds.countText);
      this.views.iconView = (ImageView)view.findViewById(ViewIds.resourceIcon);
      this.views.rows[0] = (LinearLayout)view.findViewById(ViewIds.firstSliderRow);
      this.views.rows[1] = (LinearLayout)view.findViewById(ViewIds.secondSliderRow);
      this.views.rows[2] = (LinearLayout)view.findViewById(ViewIds.thirdSliderRow);
      String format = this.context.getString(StringIds2.levelLimitFormat);
      int level = RequirementChecks.findUnitLevel(11);
      // Level-based cap of 100000 per level, which the stock check below may lower.
      this.maxAmount = 100000 * level;
      this.minAmount = 100;
      // Shows the cap before the stock check, so the full level limit is displayed even when the
      // stock is smaller.
      this.views.minView.setText(String.format(format, new Object[]{Integer.valueOf(level), Integer.valueOf(this.maxAmount)}));
      // mode indexes nameIds and ICON_IDS, so it must be 0 to 3.
      this.views.titleView.setText(this.nameIds[this.mode]);
      this.views.iconView.setImageBitmap(BitmapLoader.loadBitmapById(ICON_IDS[this.mode]));
      CityDetailPacket city = (CityDetailPacket)NetManager.getInstance().get(513);
      // Rate ranges per mode: 8 to 12 for modes 0 and 1, 16 to 24 for mode 2, and 20 to 30 for
      // mode 3.
      switch(this.mode) {
      case 0:
         this.stock = city.serial;
         this.minRate = 8;
         this.maxRate = 12;
         break;
      case 1:
         this.stock = city.lastTime;
         this.minRate = 8;
         this.maxRate = 12;
         break;
      case 2:
         this.stock = city.startTime;
         this.minRate = 16;
         this.maxRate = 24;
         break;
      case 3:
         this.stock = city.upgradeEnd;
         this.minRate = 20;
         this.maxRate = 30;
      }

      this.views.remainingView.setText(GameUtils.formatNumberWithCommas(this.stock));
      // A stock under 100 collapses the amount slider to 0 to 0, so no amount can be chosen.
      if(this.stock < 100L) {
         this.maxAmount = 0;
         this.minAmount = 0;
      } else {
         // Example at level 2 (cap 200000): a stock of 50000 caps the slider at 50000, and a stock
         // of 500000 keeps 200000.
         this.maxAmount = (int)this.stock < this.maxAmount?(int)this.stock:this.maxAmount;
         this.minAmount = 100;
      }

      // The arguments are minimum then maximum, so minAmount is the amount slider's lower bound.
      this.sliders[0] = new RangeSlider(this.context, new AmountSliderListener(this), this.minAmount, this.maxAmount);
      this.sliders[1] = new RangeSlider(this.context, new RateSliderListener(this), this.minRate, this.maxRate);
      this.sliders[2] = new RangeSlider(this.context, new CountSliderListener(this), 1, 100);
      // Count starts at 10, and countView below shows the same 10.
      this.sliders[2].setValue(10);
      // minRate * 100 / 100 equals minRate, so 16 shows as "16".
      this.views.totalView.setText("" + this.minRate * 100 / 100);
      // rate starts at the rate slider's minimum, matching rateView.
      this.rate = this.minRate;
      this.views.amountView.setText(GameUtils.formatNumberWithCommas(100L));
      this.views.rateView.setText("" + this.minRate);
      this.views.countView.setText(String.format(this.countFormat, new Object[]{Integer.valueOf(10)}));

      // Each row receives the slider with the same index: amount, rate, then count.
      for(int row = 0; row < this.views.rows.length; ++row) {
         this.views.rows[row].addView(this.sliders[row]);
      }

      return view;
   }
}
