/*
 * Keeps one record row's views so RecordListAdapter finds them once; the byte-taking constructor
 * ignores its argument and calls the private one.
 */
package com.belleria.war2victory.game.ui.panel2;

import android.widget.Button;
import android.widget.TextView;

final class RecordViewHolder {

    final RecordListAdapter owner;

    TextView nameText;

    TextView titleText;

    TextView priceText;

    Button button;

    private RecordViewHolder(final RecordListAdapter a) {

        owner = a;
    }

    RecordViewHolder(final RecordListAdapter a, final byte unused) {

        this(a);
    }
}
