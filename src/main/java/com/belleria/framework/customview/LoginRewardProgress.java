/*
 * A RelativeLayout that inflates its progress layout into itself when built and keeps a reference
 * to the content child; drawing is left entirely to the parent class.
 */
package com.belleria.framework.customview;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import com.belleria.war2victory.LayoutIds2;
import com.belleria.war2victory.ViewIds;

public class LoginRewardProgress extends RelativeLayout {

	private View contentView;

	public LoginRewardProgress(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		// Passing this as the root attaches the inflated views as children, so the lookup on the
		// next line searches this view's own tree.
		final View view = View.inflate(context, LayoutIds2.login_reward_progress, this);
		this.contentView = view.findViewById(ViewIds.login_reward_content);
	}
	
	@Override
	protected synchronized void onDraw(final Canvas canvas) {
        super.onDraw(canvas);
	}
	
}
