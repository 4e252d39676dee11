package com.belleria.war2victory.game.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

/**
 * Horizontal progress bar of the troop detail page (troop_detail_content), filled with setMax and
 * setProgress.
 */
public class ProcessBar extends ProgressBar {
	public ProcessBar(Context context, AttributeSet attrs) {
		super(context, attrs, android.R.attr.progressBarStyleHorizontal);
	}
}
