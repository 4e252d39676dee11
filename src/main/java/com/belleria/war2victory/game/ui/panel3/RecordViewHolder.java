/*
 * Caches the child views of one record row, so RecordListAdapter can rebind a recycled row from
 * its tag; owner is the adapter that created the holder.
 */
package com.belleria.war2victory.game.ui.panel3;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

final class RecordViewHolder
{
    /** 图标 */
    ImageView          icon;

    /** 名称 */
    TextView           nameText;

    /** 描述 */
    TextView           descText;

    /** 数量 */
    TextView           countText;

    /** 状态 */
    TextView           statusText;

    /** 价格 */
    TextView           valueText;

    /** 时间标签 */
    TextView           timeLabel;

    /** 时间 */
    TextView           timeText;

    /** 操作按钮 */
    Button             actionButton;

    /** 所属列表 */
    final RecordListAdapter owner;

    RecordViewHolder(RecordListAdapter owner)
    {
        super();

        this.owner = owner;
    }
}
