/*
 * Caches FactoryAdapter row widgets in fixed slots: three icons, then the name and gold texts.
 */
package com.belleria.war2victory.game.ui.legionfactory;

import android.widget.ImageView;
import android.widget.TextView;

final class FactoryViewHolder {
    final FactoryAdapter adapter;
    ImageView[] icons;
    TextView[] texts;
    
    FactoryViewHolder(final FactoryAdapter adapter) {
        this.adapter = adapter;
    }
}
