/*
 * Builds a compound slider widget: a SeekBar between min and max labels, plus an edit button for
 * typed input. The bar's progress is kept relative to minValue, so getValue adds minValue back and
 * setValue subtracts it after clamping. SeekListener reports each change to listener as minValue
 * plus progress, and EditClickListener routes typed values through setValue.
 */
package com.belleria.war2victory.game.ui.widget;

import android.content.Context;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.belleria.war2victory.LayoutIds2;
import com.belleria.war2victory.ViewIds;
import com.belleria.war2victory.util.GameUtils;

public final class RangeSlider extends LinearLayout {
    ValueListener listener;
    int minValue;
    int maxValue;
    private Button editButton;
    private SeekBar seekBar;
    private TextView minText;
    private TextView maxText;

    public RangeSlider(Context context, ValueListener listener, int i, int i2) {
        super(context);
        this.listener = listener;
        inflate(getContext(), LayoutIds2.rangeSlider, this);
        this.minText = (TextView) findViewById(ViewIds.sliderMinText);
        this.maxText = (TextView) findViewById(ViewIds.sliderMaxText);
        this.editButton = (Button) findViewById(ViewIds.sliderEditButton);
        this.seekBar = (SeekBar) findViewById(ViewIds.sliderSeekBar);
        this.editButton.setOnClickListener(new EditClickListener(this));
        this.seekBar.setOnSeekBarChangeListener(new SeekListener(this));
        setRange(i, i2);
    }

    public final int getValue() {
        return this.seekBar.getProgress() + this.minValue;
    }

    /**
     * Clamps to the range before converting to progress. For example, with min 10 and max 50,
     * setValue(60) becomes 50, progress is set to 40, and getValue returns 50.
     */
    public final void setValue(int i) {
        if (i >= this.maxValue) {
            i = this.maxValue;
        }
        if (i <= this.minValue) {
            i = this.minValue;
        }
        this.seekBar.setProgress(i - this.minValue);
    }

    public final void setRange(int i, int i2) {
        // Negative bounds are raised to 0. For example, setRange(-5, 20) gives min 0, max 20 and a
        // bar length of 20.
        this.minValue = i < 0 ? 0 : i;
        this.maxValue = i2 >= 0 ? i2 : 0;
        this.minText.setText(GameUtils.formatNumberWithCommas(this.minValue));
        this.maxText.setText(GameUtils.formatNumberWithCommas(this.maxValue));
        // the bar length uses the clamped bounds
        this.seekBar.setMax(this.maxValue - this.minValue);
    }
}
