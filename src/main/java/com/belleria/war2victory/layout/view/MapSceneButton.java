/*
 * Draws a green and a red 4 px dot over the button image, at positions mapped from map coordinates
 * into the button's area. setDotPositions projects each point onto a diamond layout, stores the
 * result for onDraw, and then sends a message to a MapSceneHandler built with this button.
 * onSizeChanged resizes the target area that the projection uses.
 */
package com.belleria.war2victory.layout.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Handler;
import android.util.AttributeSet;
import android.widget.ImageButton;

import game.client.core.ui.widget.MapSceneHandler;

public class MapSceneButton extends ImageButton {
	public int greenX = 0;
	public int greenY = 0;
	public int redX = 0;
	public int redY = 0;
	
	/**
	 * These defaults apply until onSizeChanged replaces them with the view size minus 10 and minus
	 * 40.
	 */
	public int mapWidth = 186;
	public int mapHeight = 106;
	
	public final Paint dotPaint = new Paint();
	public final Handler handler = new MapSceneHandler(this);
	
	public MapSceneButton(Context context) {
		super(context);
	}
	
	public MapSceneButton(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	
	public MapSceneButton(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}
	
	@Override
	public void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		// 画绿点
		dotPaint.setStyle(Paint.Style.FILL);
		dotPaint.setColor(0xff00ff00);
		canvas.drawCircle(greenX, greenY, 4, dotPaint);
		// 画红点。
		dotPaint.setColor(0xffff0000);
		canvas.drawCircle(redX, redY, 4, dotPaint);
	}
	
	public void setDotPositions(int greenX, int greenY, int redX, int redY, int mapW, int mapH) {
		// Zero or negative map sizes return early, which keeps the old dots and avoids division by
		// zero.
		if (mapW <= 0 || mapH <=0) {
			return;
		}
		// 计算绿点位置
		this.greenX = (int)((greenX / (float)mapW + 1) * mapWidth / 2 + 16 - mapWidth * (greenY / (float)mapH) / 2);
		this.greenY = (int)((greenX / (float)mapW) * mapHeight / 2 + ((greenY / (float)mapH) * mapHeight / 2 + 13));
		// 计算红点位置
		this.redX = (int)((redX / (float)mapW + 1) * mapWidth / 2 + 16 - mapWidth * (redY / (float)mapH) / 2);
		this.redY = (int)((redX / (float)mapW) * mapHeight / 2 + ((redY / (float)mapH) * mapHeight / 2 + 13));
		
		handler.sendEmptyMessage(0);
	}

	@Override
	public void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		// Dot positions computed earlier are not recomputed for the new size.
		mapWidth = w - 10;
		mapHeight = h - 40;
		String sizeInfo = "w = " + w + "; h = " + h + "; mapWidth = " + mapWidth + "; mapHeight = " + mapHeight;
	}
}
