/*
 * Holds one row's views so AllianceMemberAdapter can rebind a recycled row without looking up its
 * child views again.
 */
package com.belleria.war2victory.game.ui.exchange;

import android.widget.Button;
import android.widget.TextView;

final class AllianceMemberViewHolder {
   TextView nameText;
   TextView infoText;
   Button joinButton;
   Button detailButton;
   final AllianceMemberAdapter adapter;

   AllianceMemberViewHolder( AllianceMemberAdapter adapter ) {
      this.adapter = adapter;
   }
}
