package com.belleria.framework.view;

import android.content.Context;
import android.view.ViewGroup;

/**
 * Base of the pages: keeps the Context they are built in, and the layout params they share.
 */
public abstract class CommonLayouts {
	public static final ViewGroup.LayoutParams fillParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
	public static final ViewGroup.LayoutParams wrapParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

	private final Context context;

	public CommonLayouts(Context context) {
		this.context = context;
	}

	public final Context getContext() {
		return this.context;
	}
}
