/*
 * Reacts to a change in one unit slot's amount slider. It echoes the amount into the slot's count
 * label and keeps the panel's shared `selected` list current. It also tracks the lowest-intellect
 * pair (`reserveCountA` value, `reserveCountB` id) and then recomputes `ratioValue`, this slot's
 * share of `capacity`, and `baseValue`. All totals live on the owning panel (`owner.owner`), so
 * the listener of every slot updates the same fields. The refresh calls at the end redraw the
 * cost, time, capacity and remaining text from those final values.
 */
package com.belleria.war2victory.game.ui.deploy;

import com.belleria.war2victory.game.map.UnitTypes;
import com.belleria.war2victory.game.ui.widget.RangeSlider;
import com.belleria.war2victory.game.ui.widget.ValueListener;

final class AmountChangeListener2 implements ValueListener {
   final DeployUnitSlot owner;

   AmountChangeListener2(DeployUnitSlot slot) {
      this.owner = slot;
   }

   @Override
   public final void onValueChanged(long amount) {
      // The panel's shared builder is cleared and refilled rather than replaced, so it holds only
      // this amount when setText reads it.
      this.owner.owner.builder.delete(0, this.owner.owner.builder.length());
      this.owner.owner.builder.append(amount);
      this.owner.countView.setText(this.owner.owner.builder);
      // minSpecial stays 0 unless a selected id matches codeTableBase slots 8 to 10; 0 means no
      // such unit and decides the primary/special choice further down.
      float minSpecial = 0.0F;
      if(amount > 0L) {
         // selected holds each unit id at most once; a unit joins when its amount turns
         // positive.
         if(!this.owner.owner.selected.contains(Integer.valueOf(this.owner.index))) {
            this.owner.owner.selected.add(Integer.valueOf(this.owner.index));
         }

         // Adding a unit can only lower the minimum, so comparing this slot against the current
         // pair is enough; 0 in reserveCountA counts as unset. Example: A=12 and this slot's
         // intellect is 9, so A becomes 9 and B becomes this slot's index.
         if(this.owner.owner.reserveCountA > this.owner.intellect || this.owner.owner.reserveCountA == 0) {
            this.owner.owner.reserveCountA = this.owner.intellect;
            this.owner.owner.reserveCountB = this.owner.index;
         }

         // Find the lowest reserve among the selected types in codeTableBase slots 8 to 10.
         for(int i = 0; i < this.owner.owner.selected.size(); ++i) {
            int id = ((Integer)this.owner.owner.selected.get(i)).intValue();
            if(id == UnitTypes.codeTableBase[8] || id == UnitTypes.codeTableBase[9] || id == UnitTypes.codeTableBase[10]) {
               // In this scan the value comes from heroMessage by id, not from the slot's own
               // intellect field.
               float reserve = (float)this.owner.owner.heroMessage.getHero(id).intellect;
               if(minSpecial == 0.0F || minSpecial > reserve) {
                  minSpecial = reserve;
               }
            }
         }
      } else {
         // indexOf turns the id into a position, so remove(int) drops that element instead of
         // treating the id itself as a position.
         if(this.owner.owner.selected.contains(Integer.valueOf(this.owner.index))) {
            this.owner.owner.selected.remove(this.owner.owner.selected.indexOf(Integer.valueOf(this.owner.index)));
         }

         // Find the lowest reserve among the remaining selected units.
         this.owner.owner.reserveCountA = 0;
         int size = this.owner.owner.selected.size();
         if(size > 0) {
            int index = 0;
            float lowest = 0.0F;

            while(index < size) {
               int id = ((Integer)this.owner.owner.selected.get(index)).intValue();
               int reserve = this.owner.owner.heroMessage.getHero(id).intellect;
               if(this.owner.owner.reserveCountA > reserve || this.owner.owner.reserveCountA == 0) {
                  this.owner.owner.reserveCountA = reserve;
                  this.owner.owner.reserveCountB = id;
               }

               // Only the types in codeTableBase slots 8 to 10 feed lowest. lowest stays 0 when none
               // of them is selected, and 0 again counts as unset.
               if(id == UnitTypes.codeTableBase[8] || id == UnitTypes.codeTableBase[9] || id == UnitTypes.codeTableBase[10]) {
                  if(lowest == 0.0F) {
                     lowest = (float)reserve;
                  } else if(lowest > (float)reserve) {
                     lowest = (float)reserve;
                  }
               }

               ++index;
            }

            minSpecial = lowest;
         }
      }

      double reserveBase;
      // ratioValue is recomputed only while a lowest intellect exists; otherwise it keeps its old
      // value until the empty-selection reset clears it.
      if(this.owner.owner.reserveCountA > 0) {
         reserveBase = (double)this.owner.owner.reserveCountA;
         // For deployType 4 or 5, primary scales the lowest intellect and special scales
         // minSpecial with ratioWidth added; a 0 on one side means it has no unit, so max keeps
         // the other, and when both are nonzero the smaller wins. Example: A=10, minSpecial=8,
         // ratioX=0.2, ratioType=0.4, ratioWidth=0.1 gives primary 14 and special 12, so
         // reserveBase is 12.
         if(this.owner.owner.deployType == 4 || this.owner.owner.deployType == 5) {
            float primary = (float)this.owner.owner.reserveCountA * (1.0F + this.owner.owner.ratioX + this.owner.owner.ratioType * 0.5F);
            float special = minSpecial * (1.0F + (this.owner.owner.ratioX + this.owner.owner.ratioWidth + this.owner.owner.ratioType * 0.5F));
            if(primary != 0.0F && special != 0.0F) {
               reserveBase = (double)Math.min(primary, special);
            } else {
               reserveBase = (double)Math.max(primary, special);
            }
         } else if(UnitTypes.isGroundType(this.owner.owner.reserveCountB)) {
            reserveBase = (float)this.owner.owner.reserveCountA * (1.0F + this.owner.owner.ratioX);
         } else if(UnitTypes.isNavalType(this.owner.owner.reserveCountB)) {
            reserveBase = (float)this.owner.owner.reserveCountA * (1.0F + this.owner.owner.ratioX + this.owner.owner.ratioWidth);
         } else if(this.owner.owner.reserveCountB == 16) {
            reserveBase = (float)this.owner.owner.reserveCountA * (1.0F + this.owner.owner.ratioX);
         } else {
            UnitTypes.isAirType(this.owner.owner.reserveCountB);
         }

         // Example: distance 3, reserveBase 12 and offset 0 give 3·100000/12 + 30 = 25030.
         double offset = this.owner.owner.offset + 30.0D;
         this.owner.owner.ratioValue = this.owner.owner.distance * 100000.0D / reserveBase + offset;
      }

      // This slot's share is rank × amount × (1 + ratioTitle); for example, rank 2, amount 50 and
      // ratioTitle 0.1 give 110.
      double base = this.owner.hero.rank * (double)amount;
      double added = base * (double)(1.0F + this.owner.owner.ratioTitle);
      // capacity is a running sum over slots. This slot's previous share, kept in ratio, is
      // taken out before the new one is added.
      this.owner.owner.capacity -= this.owner.ratio;
      this.owner.owner.capacity += added;
      this.owner.ratio = added;
      int selectedCount = this.owner.owner.selected.size();
      if(selectedCount > 0) {
         this.owner.owner.baseValue = 0.0D;
         double total = 0.0D;

         // Each selected id adds star × its own slider value from buttonMap, so every slot's
         // current amount counts, not just this one; counts of 0 or less add nothing.
         for(int i = 0; i < selectedCount; ++i) {
            int id = ((Integer)this.owner.owner.selected.get(i)).intValue();
            int value = this.owner.owner.heroMessage.getHero(id).star;
            int count = ((RangeSlider)this.owner.owner.buttonMap.get(id)).getValue();
            double sum = total;
            if(count > 0) {
               sum = total + (double)(count * value);
            }

            total = sum;
         }

         // Works out to total·6·ratioValue/3600 × (1 − rangeValue − levelA) / (1 +
         // ratioValue^0.18); results above 50 get 5 added.
         double result = (total * 3.0D * (this.owner.owner.ratioValue + this.owner.owner.ratioValue) / 3600.0D) * (1.0F - this.owner.owner.rangeValue - this.owner.owner.levelA) / (1.0D + Math.pow(this.owner.owner.ratioValue, 0.18D));
         this.owner.owner.baseValue = result;
         if(this.owner.owner.baseValue > 50.0D) {
            this.owner.owner.baseValue += 5.0D;
         }
      }

      // When the last unit leaves the selection, ratioValue, baseValue and capacity all return to
      // 0 together.
      if(this.owner.owner.selected.size() == 0) {
         this.owner.owner.ratioValue = 0.0D;
         this.owner.owner.baseValue = 0.0D;
         this.owner.owner.capacity = 0.0D;
      }

      // A positive capacity with baseValue exactly 0 ends with baseValue 1.
      if(this.owner.owner.capacity > 0.0D && this.owner.owner.baseValue == 0.0D) {
         this.owner.owner.baseValue = 1.0D;
      }

      // The refreshes run only after every panel field is final; the time text gets ratioValue
      // truncated to an int.
      this.owner.owner.refreshCostText();
      this.owner.owner.setTimeText((int)this.owner.owner.ratioValue);
      this.owner.owner.refreshCapacity();
      this.owner.owner.refreshRemaining();
   }
}
