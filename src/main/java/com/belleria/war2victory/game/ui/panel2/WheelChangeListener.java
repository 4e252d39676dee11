/*
 * Keeps WheelPage's value label in step with its wheel. Each change sets the label to valueIds at
 * the new index, which must lie in 0 to 3.
 */
package com.belleria.war2victory.game.ui.panel2;

import android.widget.TextView;

import com.belleria.war2victory.game.widget.OnItemChangedListener;

final class WheelChangeListener
    implements OnItemChangedListener
{
    final WheelPage page;
    private final TextView label;

    WheelChangeListener(WheelPage paramWheelPage, TextView paramTextView)
    {
        this.page = paramWheelPage;
        this.label = paramTextView;
    }

    @Override
    public final void onItemChanged(int paramInt)
    {
        this.label.setText(WheelPage.valueIds[paramInt]);
    }
}
