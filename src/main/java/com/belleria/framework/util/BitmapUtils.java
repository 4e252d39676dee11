package com.belleria.framework.util;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.NinePatch;
import android.graphics.Paint;
import android.graphics.Rect;

public final class BitmapUtils {

	/** 透明度画笔 */
	private static Paint alphaPaint;
	
	
	/**
	 * 缩放图片
	 * 
	 * @param bitmap 源图片
	 * @param xScale x轴缩放比例 
	 * @param yScale y轴缩放比例
	 * @return 目标图片
	 */
	public static final Bitmap scale(final Bitmap bitmap, 
										final float xScale, 
										final float yScale) 
	{
		final Bitmap result; 
		
		if ((xScale <= 0.0f) || (yScale <= 0.0f)) {
			result = null; 
		} else if (xScale == 1.0f && yScale == 1.0f) {
			result = bitmap; 
		} else {
		    final Matrix m = new Matrix(); 
		    m.postScale(xScale, yScale);
		    result = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), m, true); 
		}
		
		return result; 
	}
	
	
	/**
	 * 拉伸图片到指定宽高
	 * 
	 * @param bitmap 源图片
	 * @param targetWidth 目标宽度
	 * @param targetHeight 目标高度
	 * @return 目标图片
	 */
	public static final Bitmap scaleToSize(final Bitmap bitmap, 
											final int targetWidth, 
											final int targetHeight) 
	{
		final Bitmap result; 
		
		if ((targetWidth <= 0) || (targetHeight <= 0)) {
			result = null; 
		} else {
			final float xScale = ((float) targetWidth) / ((float) bitmap.getWidth()); 
			final float yScale = ((float) targetHeight) / ((float) bitmap.getHeight()); 
			
			result = scale(bitmap, xScale, yScale); 
		}
		
		return result; 
	}
	
	
	/**
	 * 绘制可拉伸图片
	 * 
	 * @param canvas 画布
	 * @param bitmap 源图片
	 * @param rect 指定图片绘制的范围
	 */
	public static void drawNinePatch(final Canvas canvas, 
										final Bitmap bitmap, 
										final Rect rect) 
	{
		final NinePatch ninePatch = new NinePatch(bitmap, bitmap.getNinePatchChunk(), null);
		ninePatch.draw(canvas, rect);
	}
	
	
	/**
	 * 绘制可拉伸的透明图片
	 * 
	 * 
	 * @param canvas 画布
	 * @param bitmap 源图片
	 * @param rect 指定图片绘制的范围
	 * @param alpha 透明度
	 */
	public static void drawNinePatchWithAlpha(final Canvas canvas, 
												final Bitmap bitmap, 
												final Rect rect,
												final int alpha) 
	{
		final NinePatch ninePatch = new NinePatch(bitmap, bitmap.getNinePatchChunk(), null);
		
		if (alphaPaint == null) {
			alphaPaint = new Paint();
			alphaPaint.setColor(0xFFFFFFFF);
		}
		
		alphaPaint.setAlpha(alpha);
		ninePatch.draw(canvas, rect, alphaPaint);
	}
	
	
	/**
	 * 缩放图片
	 * 
	 * @param bitmap
	 *            源图片
	 * @param newWidth
	 *            要此图片宽度
	 * @param newHeight
	 *            要此图片高度
	 * @return 返回缩放后的图片
	 */
	public static Bitmap resizeBitmap(final Bitmap bitmap, final int newWidth, final int newHeight) {
		final int width = bitmap.getWidth();
		final int height = bitmap.getHeight();

		final Matrix matrix = new Matrix();
		final float scaleWidth = (float) newWidth / (float) width;
		final float scaleHeight = (float) newHeight / (float) height;
		matrix.postScale(scaleWidth, scaleHeight);
		final Bitmap resizeBmp = Bitmap.createBitmap(bitmap, 0, 0, width, height,
				matrix, true);
		return resizeBmp;
	}
}
