/*
 * Plain holder for the views of one row — count, rate, stock, name, time, total and level labels,
 * an icon, and buy and sell buttons — tied to the QueueAdapter passed in.
 */
package com.belleria.war2victory.game.ui.trade;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

final class RowHolder {
   TextView countView;
   TextView rateView;
   TextView stockView;
   ImageView iconView;
   Button buyButton;
   Button sellButton;
   TextView nameView;
   TextView timeView;
   TextView totalView;
   TextView levelView;
   final QueueAdapter owner;

   RowHolder(QueueAdapter owner) {
      this.owner = owner;
   }
}
