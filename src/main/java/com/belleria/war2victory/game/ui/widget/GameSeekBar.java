/*
 * Wraps an Android SeekBar in an inflated layout with min and max captions, an input button and
 * two optional rows of top labels, and maps the bar's zero-based progress onto an integer range.
 * setRange stores the clamped bounds and sizes the bar to their difference, and getProgress and
 * setProgress add or subtract minValue to convert between the two. initViews wires the input
 * button and the bar to helper listeners that are handed this view and read back minValue,
 * maxValue and the ProgressListener through the static getters, so these fields are state shared
 * with those helpers.
 */
package com.belleria.war2victory.game.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import app.game.client.ui.widget.seekbar.InputButtonClickListener;
import app.game.client.ui.widget.seekbar.SeekBarChangeHandler;
import app.game.client.util.NumberUtil;
import com.belleria.war2victory.DrawableIds;
import com.belleria.war2victory.LayoutIds;
import com.belleria.war2victory.ViewIds;

/**
 * 游戏滑动条
 */
public class GameSeekBar extends LinearLayout {
    public TextView minText;
    public TextView maxText;
    public ImageView inputButton;
    public SeekBar seekBar;
    public TextView leftLabel1;
    public TextView leftLabel2;
    public TextView rightLabel1;
    public TextView rightLabel2;
    public ViewGroup topLabelView1;
    public ViewGroup topLabelView2;
    public ImageView labelImage2;
    public TextView labelLeft2Right;

    /**
     * Bounds of the value range, both at least zero after setRange; they stay 0 under the XML
     * constructor until setRange is called.
     */
    public int minValue;
    public int maxValue;
    /**
     * Optional callback; when null, setProgress notifies nobody.
     */
    public ProgressListener seekBarListener;

    /**
     * 进度变化的监听类
     */
    public interface ProgressListener {
        /**
         * Called by setProgress after the bar moves, with the SeekBar whose progress is still
         * zero-based rather than shifted by minValue.
         */
        void onProgressChanged(SeekBar seekBar);
        void onValueChanged(long progress);
    }

    public GameSeekBar(Context context, int minValue, int maxValue) {
        super(context);
        initViews();
        this.setRange(minValue, maxValue);
        this.seekBarListener = null;
    }

    public GameSeekBar(Context context, ProgressListener progressListener, int minValue, int maxValue) {
        super(context);
        initViews();
        this.setRange(minValue, maxValue);
        this.seekBarListener = progressListener;
    }

    /**
     * Leaves minValue, maxValue and the listener at 0 and null, so the range is empty until
     * setRange is called.
     */
    public GameSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    /**
     * 供输入按钮和滑动条的监听类读取当前状态
     */
    public static int getMaxValue(GameSeekBar bar) {
        return bar.maxValue;
    }

    public static ProgressListener getProgressListener(GameSeekBar bar) {
        return bar.seekBarListener;
    }

    public static int getMinValue(GameSeekBar bar) {
        return bar.minValue;
    }

    /**
     * Final because every constructor runs it; it must run before setRange, which writes to
     * minText, maxText and seekBar.
     */
    public final void initViews() {
        View containerView = View.inflate(getContext(), LayoutIds.common_seekbar_layout, null);
        minText = (TextView) containerView.findViewById(ViewIds.min_count);
        maxText = (TextView) containerView.findViewById(ViewIds.max_count);
        inputButton = (ImageView) containerView.findViewById(ViewIds.input_button);
        seekBar = (SeekBar) containerView.findViewById(ViewIds.seek_bar);
        leftLabel1 = (TextView) containerView.findViewById(ViewIds.top_label_left1);
        rightLabel1 = (TextView) containerView.findViewById(ViewIds.top_label_right1);
        topLabelView1 = (ViewGroup) containerView.findViewById(ViewIds.top_label_view1);
        leftLabel2 = (TextView) containerView.findViewById(ViewIds.top_label_left2);
        rightLabel2 = (TextView) containerView.findViewById(ViewIds.top_label_right2);
        topLabelView2 = (ViewGroup) containerView.findViewById(ViewIds.top_label_view2);
        labelImage2 = (ImageView) containerView.findViewById(ViewIds.top_label_image2);
        labelLeft2Right = (TextView) containerView.findViewById(ViewIds.top_label_left2_right);

        // Both helpers receive this view so they can query the range and listener through the
        // static getters above.
        inputButton.setOnClickListener(new InputButtonClickListener(this));
        seekBar.setOnSeekBarChangeListener(new SeekBarChangeHandler(this));

        // Secondary progress is reset to zero here and after every range or progress change, so no
        // second fill is drawn.
        seekBar.setSecondaryProgress(0);
        addView(containerView);
    }

    public void hideInputButton() {
        if (inputButton != null) {
            inputButton.setVisibility(View.GONE);
        }
    }

    /**
     * 设置进度条的最大值和最小值
     */
    public void setRange(int minValue, int maxValue) {
        // Negative bounds are raised to 0 before they are shown or used.
        this.minValue = (minValue < 0) ? 0 : minValue;
        this.maxValue = (maxValue < 0) ? 0 : maxValue;
        minText.setText(NumberUtil.formatNumber(this.minValue));
        maxText.setText(NumberUtil.formatNumber(this.maxValue));

        // The bar itself runs from 0 to max minus min, so a range of 10 to 50 gives the SeekBar a
        // max of 40.
        seekBar.setMax(this.maxValue - this.minValue);
        seekBar.setSecondaryProgress(0);
    }

    /**
     * Returns the upper bound of the range, not the SeekBar's own max, which holds the span.
     */
    public int getMax() {
        return maxValue;
    }

    public int getProgress() {
        // Shifts the bar's zero-based value back into the range: bar position 15 with minValue 10
        // reads as 25.
        return seekBar.getProgress() + minValue;
    }

    public SeekBar getSeekBar() {
        return seekBar;
    }

    /**
     * Replaces the default InputButtonClickListener attached in initViews.
     */
    public void setInputOnClickListener(OnClickListener listener) {
        inputButton.setOnClickListener(listener);
    }

    /**
     * Passing true enables the bar and input button with the seekbar_style drawable, but only if
     * the bar was disabled. Passing false greys both out, but only if the bar was enabled.
     * Repeating a call with the same value changes nothing.
     */
    public void setIsProhibitSeekBar(boolean isProhibit) {
        if (isProhibit && !seekBar.isEnabled()) {
            seekBar.setProgressDrawable(getContext().getResources().getDrawable(DrawableIds.seekbar_style));
            seekBar.setEnabled(true);
            inputButton.setEnabled(true);
        } else if (!isProhibit && seekBar.isEnabled()) {
            seekBar.setProgressDrawable(getContext().getResources().getDrawable(DrawableIds.seekbar_grey));
            seekBar.setEnabled(false);
            inputButton.setEnabled(false);
        }
    }

    public void setLabelImageView2(int resourceId) {
        labelImage2.setBackgroundResource(resourceId);
        labelImage2.setVisibility(View.VISIBLE);
    }

    public void setLabelLeft2Right(String text) {
        labelLeft2Right.setText(text);
        labelLeft2Right.setVisibility(View.VISIBLE);
    }

    public void setLeftLabel1Color(int color) {
        leftLabel1.setTextColor(color);
    }

    public void setLeftLabel1Text(String text) {
        // The first text set in row one makes its container visible, and nothing here hides it
        // again; the same holds for the other top-label text setters.
        if (topLabelView1.getVisibility() != View.VISIBLE) {
            topLabelView1.setVisibility(View.VISIBLE);
        }
        leftLabel1.setText(text);
    }

    public void setLeftLabel2Color(int color) {
        leftLabel2.setTextColor(color);
    }

    public void setLeftLabel2Text(String text) {
        if (topLabelView2.getVisibility() != View.VISIBLE) {
            topLabelView2.setVisibility(View.VISIBLE);
        }
        leftLabel2.setText(text);
    }

    /**
     * Overrides the formatted caption from setRange until the next setRange call.
     */
    public void setMaxText(String text) {
        maxText.setText(text);
    }

    public void setMinMaxVisible(boolean isVisible) {
        minText.setVisibility(isVisible ? View.VISIBLE : View.GONE);
        maxText.setVisibility(isVisible ? View.VISIBLE : View.GONE);
    }

    public void setMinText(String text) {
        minText.setText(text);
    }

    /**
     * Clamps to the range before shifting: with a range of 10 to 50, setProgress(60) stores bar
     * progress 40 and setProgress(5) stores 0.
     */
    public void setProgress(int progress) {
        if (progress >= maxValue) {
            progress = maxValue;
        }
        if (progress <= minValue) {
            progress = minValue;
        }

        seekBar.setProgress(progress - minValue);
        seekBar.setSecondaryProgress(0);
        // Only onProgressChanged fires here; onValueChanged is not called from this method.
        if (seekBarListener != null) {
            seekBarListener.onProgressChanged(seekBar);
        }
    }

    public void resetInputMargin() {
        // The cast requires the button to sit directly inside a LinearLayout in the inflated
        // layout; any other parent throws ClassCastException.
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) inputButton.getLayoutParams();
        lp.rightMargin = 0;
        inputButton.setLayoutParams(lp);
    }

    public void setRightLabel1Color(int color) {
        rightLabel1.setTextColor(color);
    }

    public void setRightLabel1Text(String text) {
        if (topLabelView1.getVisibility() != View.VISIBLE) {
            topLabelView1.setVisibility(View.VISIBLE);
        }
        rightLabel1.setText(text);
    }

    public void setRightLabel2Color(int color) {
        rightLabel2.setTextColor(color);
    }

    public void setRightLabel2Text(String text) {
        if (topLabelView2.getVisibility() != View.VISIBLE) {
            topLabelView2.setVisibility(View.VISIBLE);
        }
        rightLabel2.setText(text);
    }

    public void setSeekBarChangeListener(ProgressListener changeListener) {
        seekBarListener = changeListener;
    }
}
