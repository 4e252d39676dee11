/*
 * Holds the four row widgets that ExchangeAdapter.getView looks up once and stores as the view
 * tag, plus the owning adapter.
 */
package com.belleria.war2victory.game.ui.exchange;

import android.widget.Button;
import android.widget.TextView;

final class ExchangeViewHolder {
    
    TextView nameText;
    TextView levelText;
    TextView statusText;
    Button actionButton;
    final ExchangeAdapter adapter;
    
    private ExchangeViewHolder(final ExchangeAdapter adapter) {        
        this.adapter = adapter;
    }    

    /**
     * The byte parameter is unused; the single-argument constructor stays private.
     */
    ExchangeViewHolder(final ExchangeAdapter adapter, final byte marker) {
        this(adapter);
    }
}
