/*
 * Shows stacked, self-removing text messages inside an inflated group. Each showToast call
 * inflates an item, pins it to the bottom and moves the previous newest item above it. It then
 * starts a delayed fade-and-slide whose end listener removes the item. contentGroup only exists
 * after onFinishInflate, so this view must be inflated from XML before any toast is shown.
 * onSizeChanged sets the slide distance that later toasts use.
 */
package com.belleria.war2victory.layout.view;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belleria.war2victory.activity.GameActivity;

import com.belleria.war2victory.LayoutIds;
import com.belleria.war2victory.ViewIds;

public class AnimToast extends FrameLayout {
	/**
	 * Source of view ids for toast items, so that RelativeLayout ABOVE rules can point at the
	 * newest one; it wraps back to 1.
	 */
	public int toastIdCounter = 1;
	/**
	 * Half the view height, set in onSizeChanged; it is 0 before the first layout, so earlier
	 * toasts fade without moving.
	 */
	public int slideDistance = 0;
	public ViewGroup contentGroup;

	public AnimToast(Context context) {
		super(context);
	}

	public AnimToast(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * 清除所有Toast
	 */
	public void clearToasts() {
		// Always takes index 0 and clears its animation before removal, looping until the group is
		// empty.
		while (contentGroup.getChildCount() > 0) {
			View child = contentGroup.getChildAt(0);
			child.clearAnimation();
			contentGroup.removeView(child);
		}
	}

	public void showToast(int stringResId) {
		// Relies on GameActivity.activeInstance being set in order to resolve the string.
		showToast(GameActivity.activeInstance.getString(stringResId));
	}

	public void showToast(String content) {
		// Null or empty text shows nothing.
		if (TextUtils.isEmpty(content)) {
			return;
		}

		final View toastView = View.inflate(getContext(), LayoutIds.anim_toast_item, null);
		toastIdCounter++;
		// Incrementing past Integer.MAX_VALUE wraps to a negative value, which the < 1 test
		// catches and resets to 1.
		if (toastIdCounter >= Integer.MAX_VALUE || toastIdCounter < 1) {
			toastIdCounter = 1;
		}
		toastView.setId(toastIdCounter);

		TextView textView = (TextView) toastView.findViewById(ViewIds.text);
		textView.setText(content);

		AnimationSet animationSet = new AnimationSet(false);

		// The item moves up by slideDistance while fading from opaque to clear. Both parts share
		// the duration and offset set below, so the text holds still for 2000 ms and then fades
		// for 1000 ms.
		TranslateAnimation translateAnim = new TranslateAnimation(0, 0, 0, -slideDistance);
		AlphaAnimation alphaAnim = new AlphaAnimation(1.0f, 0.0f);
		animationSet.addAnimation(alphaAnim);
		animationSet.addAnimation(translateAnim);

		animationSet.setAnimationListener(new ToastAnimationListener(toastView));
		animationSet.setDuration(1000);
		animationSet.setStartOffset(2000);

		// The newest toast goes to index 0, anchored to the bottom and centered.
		contentGroup.addView(toastView, 0);
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		params.addRule(RelativeLayout.CENTER_HORIZONTAL);
		toastView.setLayoutParams(params);

		// The previous newest toast, now at index 1, is re-laid above the new one. Older toasts
		// keep their rules relative to the toast they were placed above, which forms the stack.
		if (contentGroup.getChildCount() > 1) {
			View child = contentGroup.getChildAt(1);
			RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
					ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
			lp.addRule(RelativeLayout.CENTER_HORIZONTAL);
			lp.addRule(RelativeLayout.ABOVE, toastView.getId());
			child.setLayoutParams(lp);
		}

		toastView.startAnimation(animationSet);
		setVisibility(View.VISIBLE);
		bringToFront();
	}

	public class ToastAnimationListener implements Animation.AnimationListener {
		public View toastView;

		public ToastAnimationListener(View toastView) {
			this.toastView = toastView;
		}

		@Override
		public void onAnimationEnd(Animation animation) {
			// Removal is posted rather than done inside the callback, so the group is not changed
			// while the animation is being processed; the Handler binds to the calling thread's
			// looper.
			new Handler().post(new Runnable() {
				@Override
				public void run() {
					contentGroup.removeView(toastView);
				}
			});
		}

		@Override
		public void onAnimationRepeat(Animation animation) {
		}

		@Override
		public void onAnimationStart(Animation animation) {
		}
	}

	@Override
	public void onFinishInflate() {
		super.onFinishInflate();

		// Inflates the toast layout into this view once XML inflation finishes; contentGroup must
		// be found here because showToast and clearToasts use it.
		LayoutInflater.from(getContext()).inflate(LayoutIds.anim_toast, this);
		contentGroup = (ViewGroup) findViewById(ViewIds.content_group);

		if (isInEditMode()) {
			return;
		}

		setClickable(false);
	}

	@Override
	public void onSizeChanged(int width, int height, int oldWidth, int oldHeight) {
		super.onSizeChanged(width, height, oldWidth, oldHeight);
		// Bottom padding of half the height puts bottom-aligned toasts at the vertical middle, and
		// that same half height is the distance they slide up.
		this.setPadding(0, 0, 0, height / 2);
		slideDistance = height / 2;
	}
}
