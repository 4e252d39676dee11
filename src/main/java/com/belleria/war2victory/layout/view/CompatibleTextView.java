/*
 * Plain TextView that switches itself to a software rendering layer in each of its three
 * constructors, so its text is drawn without hardware acceleration however it is created.
 */
package com.belleria.war2victory.layout.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

public class CompatibleTextView extends TextView {
	public CompatibleTextView(Context context) {
		super(context);
		setLayerType(
				View.LAYER_TYPE_SOFTWARE,
				null
		);
	}

	public CompatibleTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setLayerType(
				View.LAYER_TYPE_SOFTWARE,
				null
		);
	}

	public CompatibleTextView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		setLayerType(
				View.LAYER_TYPE_SOFTWARE,
				null
		);
	}
}
