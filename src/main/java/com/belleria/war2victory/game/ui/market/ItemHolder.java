/*
 * Caches one row's icon, name, detail and button; ItemAdapter stores it as the row's tag so
 * recycled rows skip findViewById.
 */
package com.belleria.war2victory.game.ui.market;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

final class ItemHolder
{
    public ImageView icon;
    public TextView name;
    public TextView detail;
    public Button action;
    final ItemAdapter owner;

    ItemHolder( ItemAdapter adapter )
    {
        super();
        owner = adapter;
    }
}
