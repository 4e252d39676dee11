package com.belleria.framework.view;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

/**
 * Base of the pages: a View (pages call its getContext, inflate and invalidate on themselves) that
 * holds the layout params they share.
 */
public abstract class CommonLayouts extends View {
	public static final ViewGroup.LayoutParams fillParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
	public static final ViewGroup.LayoutParams wrapParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

	public CommonLayouts(Context context) {
		super(context);
	}
}
