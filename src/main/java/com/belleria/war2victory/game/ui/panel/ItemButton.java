/*
 * Wraps one button inflated from a layout. The button is detached from its parent so it can be
 * placed in PanelManager's table. Taps go through ItemClickListener, which hides the panel before
 * calling the stored callback.
 */
package com.belleria.war2victory.game.ui.panel;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.belleria.war2victory.ViewIds;

/**
 * 面板中的单个按钮封装类
 * 
 */
public final class ItemButton {

	/** 按钮对象 */
	private final Button button;

	/**
	 * Callback run after the panel hides. While it is null, a tap only hides the panel.
	 */
	ClickCallback listener;

	/**
	 * 构造函数
	 * 
	 * @param context
	 * @param layoutId
	 */
	public ItemButton(Context context, int layoutId) {
		ViewGroup v = (ViewGroup) View.inflate(context, layoutId, null);
		button = (Button) v.findViewById(ViewIds.panelItemButton);
		// A view that still has a parent cannot be added to another layout, so the button is
		// removed from the inflated one.
		v.removeView(button);
		// If the layout has no panelItemButton, button stays null and setText does nothing.
		if (button != null) {
			button.setOnClickListener(new ItemClickListener(this));
		}
	}

	public final Button getButton() {
		return button;
	}

	/**
	 * 按钮文字
	 * 
	 * @param textId
	 *            文字资源ID
	 */
	public final void setText(int textId) {
		if (button != null) {
			button.setText(textId);
		}
	}

	/**
	 * 按钮单击事件
	 * 
	 * @param listener
	 */
	public final void setListener(ClickCallback listener) {
		this.listener = listener;
	}
}
