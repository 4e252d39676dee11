/*
 * Caches one queue row's icon, button and four text views, indexed in order as label, nickname,
 * vipLevel and elapsed score.
 */
package com.belleria.war2victory.game.ui.legionfactory;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

final class QueueHolder {

    final QueueAdapter adapter;

    Button actionButton;

    ImageView iconView;

    TextView[] textViews;

    QueueHolder(QueueAdapter adapter) {
        this.adapter = adapter;
    }

}
