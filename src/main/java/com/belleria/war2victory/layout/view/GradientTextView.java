/*
 * TextView that draws its text twice per frame: first with a black drop shadow and no shader, then
 * with a vertical two-color LinearGradient on top. The gradient colors come from the paired
 * startColors and endColors entries at colorIndex. updateGradient rebuilds the shader whenever
 * setColor changes the index.
 */
package com.belleria.war2victory.layout.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.widget.TextView;

public class GradientTextView extends TextView {
	public int colorIndex;
	public Shader gradient;

	/**
	 *  修改颜色只需要改变这两个数组就可以了
	 */
	public final static int[] startColors = {
		// 浅金
		0xFFFFCC00,
		// 橙色
		0xFFE28622,
		// 白色
		0xFFFFFFFF,
		// 黄绿
		0xFFD9FF28
	};
	public final static int[] endColors = {
		// 金色
		0xFFFF9C00,
		// 红色
		0xFFFF1700,
		// 灰色
		0xFFB2B2B2,
		// 深绿
		0xFF457A00
	};

	public GradientTextView(Context context) {
		super(context);
		updateGradient();
	}

	public GradientTextView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		updateGradient();
	}

	public GradientTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
		updateGradient();
	}

	public final void updateGradient() {
		// The gradient runs from y 0 to 40 px, and CLAMP continues the end color below that, so
		// any text below 40 px is solid end color.
		gradient = new LinearGradient(0, 0, 0, 40,
				startColors[colorIndex], endColors[colorIndex],
				Shader.TileMode.CLAMP
		);
	}

	@Override
	public boolean isFocused() {
		// Always reports focused, whatever the real focus state is.
		return true;
	}

	@Override
	public void onDraw(Canvas canvas) {
		getPaint().setShadowLayer(2, 2, 2, Color.BLACK);
        getPaint().setShader(null);
        super.onDraw(canvas);
        getPaint().clearShadowLayer();
        getPaint().setShader(gradient);
        super.onDraw(canvas);
	}

	/**
	 * 动态设置文字颜色，其中colorIndex对应上面颜色数组的角标
	 */
	public void setColor(int colorIndex) {
		// Out-of-range indexes are ignored and the current gradient is kept.
		if (colorIndex < 0 || colorIndex >= startColors.length) {
			return;
		}
		if (this.colorIndex != colorIndex) {
			this.colorIndex = colorIndex;
			updateGradient();
		}
	}
}
