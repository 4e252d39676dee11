/*
 * Writes a slider's value into its text view, then passes it as an int, with the unit's index, to
 * the owner of the ItemListPanel. With no owner only the text changes, and values outside int
 * range wrap in the cast.
 */
package com.belleria.war2victory.game.ui.deploy;

import android.widget.TextView;

import com.belleria.war2victory.game.ui.widget.ValueListener;
import com.belleria.war2victory.net.packet.game.PairInfo;

final class SliderValueListener implements ValueListener {
   final ItemListPanel panel;
   private final TextView valueView;
   private final PairInfo unit;

   SliderValueListener(ItemListPanel panel, TextView valueView, PairInfo unit) {
      this.panel = panel;
      this.valueView = valueView;
      this.unit = unit;
   }

   @Override
   public final void onValueChanged(long value) {
      this.valueView.setText((new StringBuilder(String.valueOf(value))).toString());
      if(this.panel.owner != null) {
         this.panel.owner.onValueChanged(this.unit.index, (int)value);
      }

   }
}
