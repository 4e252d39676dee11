/*
 * Builds one row of the deploy panel for a single hero entry: an icon, a name, a count label and a
 * RangeSlider that receives the entry's value. The row's hero comes from the panel's heroMessage,
 * so the panel must set that before creating rows. The slider is stored in the panel's buttonMap
 * under the unit index, and its changes go to an AmountChangeListener2 holding this row. Icon and
 * name come from CodeTables, chosen by the contribution value of cached packet 206 and by
 * GameConfig.retryLimit.
 */
package com.belleria.war2victory.game.ui.deploy;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belleria.war2victory.LayoutIds2;
import com.belleria.war2victory.ViewIds;
import com.belleria.war2victory.game.map.CodeTables;
import com.belleria.war2victory.game.ui.widget.RangeSlider;
import com.belleria.war2victory.net.GameConfig;
import com.belleria.war2victory.net.NetManager;
import com.belleria.war2victory.message.battle.HeroInfo;
import com.belleria.war2victory.net.packet.game.PairInfo;
import com.belleria.war2victory.client.net.packet.GameStatePacket;

final class DeployUnitSlot {
   final ArmyDeployPanel owner;
   private PairInfo pair;
   int index;
   HeroInfo hero;
   int intellect;
   public View rootView;
   private final ImageView iconView;
   private final TextView nameView;
   final TextView countView;
   final RangeSlider slider;
   double ratio;

   public DeployUnitSlot(ArmyDeployPanel panel, Context context, PairInfo pair) {
      this.owner = panel;
      this.pair = pair;
      this.index = this.pair.index;
      this.hero = panel.heroMessage.getHero(this.index);
      this.intellect = this.hero.intellect;
      this.rootView = View.inflate(context, LayoutIds2.deployUnitSlot, null);
      this.iconView = (ImageView)this.rootView.findViewById(ViewIds.deploySlotIcon);
      this.nameView = (TextView)this.rootView.findViewById(ViewIds.deploySlotName);
      this.countView = (TextView)this.rootView.findViewById(ViewIds.deploySlotCount);
      LinearLayout sliderContainer = (LinearLayout)this.rootView.findViewById(ViewIds.deploySlotSliderContainer);
      this.slider = new RangeSlider(context, new AmountChangeListener2(this), 0, this.pair.value);
      sliderContainer.addView(this.slider);
      // The map is keyed by unit index, so a second row with the same index replaces the earlier
      // slider entry.
      panel.buttonMap.put(this.index, this.slider);
      int contribution = ((GameStatePacket)NetManager.getInstance().getPacket(206)).contribution;
      // unit indices start at 1, the tables at 0
      int tableIndex = this.index - 1;
      // Contribution 0 picks codeTableE and any other value codeTableF; contribution also selects
      // the row of the name tables, so it must be a valid row there.
      if(contribution == 0) {
         this.iconView.setImageResource(CodeTables.codeTableE[tableIndex]);
      } else {
         this.iconView.setImageResource(CodeTables.codeTableF[tableIndex]);
      }

      // A retryLimit of 38 or 39 takes names from group B; every other value uses group A.
      if(GameConfig.retryLimit != 38 && GameConfig.retryLimit != 39) {
         this.nameView.setText(CodeTables.codeTableGroupsA[contribution][tableIndex]);
      } else {
         this.nameView.setText(CodeTables.codeTableGroupsB[contribution][tableIndex]);
      }

      // The count label starts at 0, written through the panel's shared builder.
      panel.builder.delete(0, panel.builder.length());
      panel.builder.append(0);
      this.countView.setText(panel.builder);
   }
}
