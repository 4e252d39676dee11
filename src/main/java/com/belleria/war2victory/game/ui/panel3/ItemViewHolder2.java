/*
 * Caches the child views of one item row, so ItemAdapter can rebind a recycled view through its
 * tag without looking each child up again. The fields are filled once when the row is inflated.
 */
package com.belleria.war2victory.game.ui.panel3;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

final class ItemViewHolder2
{
    /** 图标 */
    ImageView         icon;

    /** 名称 */
    TextView          nameText;

    /** 描述 */
    TextView          descText;

    /** 数量 */
    TextView          countText;

    /** 状态 */
    TextView          statusText;

    /** 价格 */
    TextView          valueText;

    /** 时间标签 */
    TextView          timeLabel;

    /** 时间 */
    TextView          timeText;

    /** 操作按钮 */
    Button            actionButton;

    /** 外部类本身 */
    final ItemAdapter owner;

    ItemViewHolder2(ItemAdapter owner)
    {
        super();

        this.owner = owner;
    }
}
