/*
 * Builds the amount page for one resource: a slider from zero to a level-based cap, labels for
 * owned, chosen, cost, rate and result, and a footer with the player's coins and a confirm button.
 * itemIndex (0 to 3) picks the icon, the name, the stock field of the city packet and the rate.
 * Mode 0 is the sell variant and any other mode is the buy variant. AmountChangeListener rewrites
 * the labels as the slider moves and AmountConfirmListener sends the selected amount, so the
 * fields they read are package-private.
 */
package com.belleria.war2victory.game.ui.trade;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.belleria.war2victory.DrawableIds;
import com.belleria.war2victory.LayoutIds2;
import com.belleria.war2victory.StringIds2;
import com.belleria.war2victory.ViewIds;
import com.belleria.war2victory.game.units.RequirementChecks;
import com.belleria.war2victory.game.ui.page.BasePage;
import com.belleria.war2victory.game.ui.page.BottomBarPage;
import com.belleria.war2victory.game.ui.widget.RangeSlider;
import com.belleria.war2victory.net.NetManager;
import com.belleria.war2victory.net.packet.game.CityDetailPacket;
import com.belleria.war2victory.client.net.packet.GameStatePacket;
import com.belleria.war2victory.util.BitmapLoader;
import com.belleria.war2victory.util.GameUtils;

public final class AmountDialog extends BottomBarPage {
   /**
    * Stock of the chosen resource from the city packet, set in createContentView and used as the
    * base of the owned label.
    */
   long currentValue;
   /**
    * Last slider value, written by AmountChangeListener and read by AmountConfirmListener at click
    * time.
    */
   long selectedAmount;
   /**
    * Cost per 100 units: 10, 10, 20 or 25 for itemIndex 0 to 3.
    */
   int rate;
   /**
    * 0 selects the sell texts and caps the slider at the stock; any other value selects the buy
    * texts.
    */
   int mode;
   int itemIndex;
   BasePage callback;
   private TextView titleText;
   private TextView gainText;
   TextView ownedText;
   TextView selectedText;
   TextView costText;
   private TextView nameText;
   private TextView gainTitleText;
   private TextView rateText;
   private TextView levelLimitText;
   TextView resultText;
   private Context context;
   private ImageView iconView;
   /**
    * Indexed by itemIndex, so this array and NAME_IDS need one entry for each of the four
    * resources.
    */
   private static final int[] ICON_IDS = new int[]{DrawableIds.firstResourceIcon, DrawableIds.secondResourceIcon, DrawableIds.thirdResourceIcon, DrawableIds.fourthResourceIcon};
   Button confirmButton;
   private static final int[] NAME_IDS = new int[]{StringIds2.firstResourceName, StringIds2.secondResourceName, StringIds2.thirdResourceName, StringIds2.fourthResourceName};
   private RangeSlider slider;

   public AmountDialog(int itemIndex, int mode, Context context, BasePage callback) {
      super(context, callback);
      this.context = context;
      this.callback = callback;
      this.itemIndex = itemIndex;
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
   public final void onTransitionEnd() {
   }

   @Override
   public final View createFooterView() {
      // Packet 206 is read from NetManager as a GameStatePacket, and only its coins are shown.
      GameStatePacket state = (GameStatePacket)NetManager.getInstance().get(206);
      ViewGroup footer = (ViewGroup)inflate(this.context, LayoutIds2.amountFooter, (ViewGroup)null);
      this.confirmButton = (Button)footer.findViewById(ViewIds.confirmButton);
      ((TextView)footer.findViewById(ViewIds.coinsText)).setText(GameUtils.formatNumberWithCommas(state.coins));
      if(this.mode == 1) {
         this.confirmButton.setText(StringIds2.buyConfirm);
      } else {
         this.confirmButton.setText(StringIds2.sellConfirm);
      }

      // The listener reads selectedAmount when clicked, so it sends whatever the slider last
      // reported.
      this.confirmButton.setOnClickListener(new AmountConfirmListener(this));
      return footer;
   }

   @Override
   public final void refresh() {
   }

   @Override
   public final View createContentView() {
      // The city packet (513) supplies the four resource stocks read in the switch below.
      CityDetailPacket city = (CityDetailPacket)NetManager.getInstance().get(513);
      View view = inflate(this.context, LayoutIds2.amountContent, (ViewGroup)null);
      this.resultText = (TextView)view.findViewById(ViewIds.resultText);
      this.titleText = (TextView)view.findViewById(ViewIds.titleText);
      this.levelLimitText = (TextView)view.findViewById(ViewIds.levelLimitText);
      this.nameText = (TextView)view.findViewById(ViewIds.resourceNameText);
      this.ownedText = (TextView)view.findViewById(ViewIds.ownedText);
      this.selectedText = (TextView)view.findViewById(ViewIds.amountText);
      this.rateText = (TextView)view.findViewById(ViewIds.rateText);
      this.costText = (TextView)view.findViewById(ViewIds.costText);
      this.iconView = (ImageView)view.findViewById(ViewIds.resourceIcon);
      this.gainTitleText = (TextView)view.findViewById(ViewIds.gainTitleText);
      this.gainText = (TextView)view.findViewById(ViewIds.gainText);
      ViewGroup sliderRow = (ViewGroup)view.findViewById(ViewIds.firstSliderRow);
      if(this.mode == 0) {
         this.gainText.setText(StringIds2.sellGainLabel);
         this.titleText.setText(StringIds2.sellTitleLabel);
         this.gainTitleText.setText(StringIds2.sellGainTitleLabel);
      } else {
         this.gainText.setText(StringIds2.buyGainLabel);
         this.titleText.setText(StringIds2.buyTitleLabel);
         this.gainTitleText.setText(StringIds2.buyGainTitleLabel);
      }

      String format = this.context.getString(StringIds2.levelLimitFormat);
      int level = RequirementChecks.findUnitLevel(11);
      // The cap is 100000 per level returned by findUnitLevel(11), so level 3 allows 300000.
      int maxAmount = level * 100000;

      // itemIndex must be 0 to 3, because both four-entry arrays are read here before the switch
      // runs.
      this.nameText.setText(NAME_IDS[this.itemIndex]);
      this.iconView.setImageBitmap(BitmapLoader.loadBitmapById(ICON_IDS[this.itemIndex]));
      // Matches the result for amount 0: 0 / 100000 * 2 + 5 = 5.
      this.resultText.setText(Integer.toString(5));
      switch(this.itemIndex) {
      case 0:
         this.currentValue = city.serial;
         this.rate = 10;
         break;
      case 1:
         this.currentValue = city.lastTime;
         this.rate = 10;
         break;
      case 2:
         this.currentValue = city.startTime;
         this.rate = 20;
         break;
      case 3:
         this.currentValue = city.upgradeEnd;
         this.rate = 25;
         break;
      default:
         this.currentValue = 0L;
      }

      // mode 0 can not take more than is owned
      if(this.mode == 0 && maxAmount > this.currentValue) {
         // Example: level 3 gives 300000, but selling with 120000 owned lowers the slider's top to
         // 120000, while buying keeps the level cap.
         maxAmount = (int)this.currentValue;
      }

      // The limit text shows the uncapped level * 100000 even when the stock has lowered
      // maxAmount.
      this.levelLimitText.setText(String.format(format, new Object[]{Integer.valueOf(level), Integer.valueOf(level * 100000)}));
      // The slider runs from 0 to maxAmount and reports each change to AmountChangeListener.
      this.slider = new RangeSlider(this.context, new AmountChangeListener(this), 0, maxAmount);
      sliderRow.addView(this.slider);
      this.ownedText.setText(GameUtils.formatNumberWithCommas(this.currentValue));
      // The starting labels match a selection of 0: no cost and the owned stock unchanged.
      this.costText.setText("0");
      this.rateText.setText(this.rate + "");
      this.selectedText.setText(GameUtils.formatNumberWithCommas(0L));
      return view;
   }
}
