/*
 * Shared bitmap helpers: a byte-size estimate, null and recycled-state guards, and two decode
 * option sets built once when the class is first used. The static block reads display metrics from
 * GameActivity.activeInstance, so that instance must exist before anything touches this class.
 * Both option sets decode to RGB_565 with purgeable, input-shareable memory, and the sampled set
 * also halves each dimension.
 */
package com.belleria.war2victory.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.DisplayMetrics;

import com.belleria.war2victory.activity.GameActivity;

import java.lang.reflect.Field;

public final class BitmapUtils 
{
	public static BitmapFactory.Options fullDecodeOptions;
	public static BitmapFactory.Options sampledDecodeOptions;
	
	public static long getBitmapSize(Bitmap bitmap) 
	{
		// Bytes per row times rows, e.g. a 200×100 RGB_565 bitmap at 400 bytes per row gives
		// 40,000. Null counts as 0, so callers can pass a missing entry.
		return bitmap != null ? bitmap.getRowBytes() * bitmap.getHeight() : 0L;
	}
	
	public static boolean isBitmapValid(Bitmap bitmap) 
	{
		return bitmap != null && !bitmap.isRecycled();
	}
	
	public static void recycleBitmap(Bitmap bitmap) 
	{
		// The recycled check means a second call on the same bitmap does nothing.
		if(bitmap != null && !bitmap.isRecycled()) 
			bitmap.recycle();
	}
	
	static 
	{
		//获得屏幕取样数据对象
		final DisplayMetrics displayMetrics = new DisplayMetrics();
		GameActivity.activeInstance.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
		
		//获得完整图
		fullDecodeOptions = new BitmapFactory.Options();
		fullDecodeOptions.inPreferredConfig = Bitmap.Config.RGB_565;
		fullDecodeOptions.inPurgeable = true;
		fullDecodeOptions.inInputShareable = true;
		fullDecodeOptions.inScreenDensity = displayMetrics.densityDpi;
		
		try 
		{
			final Class targetClass = BitmapFactory.Options.class;
			// Looked up by name at run time. When the field is absent, the exception is swallowed
			// and the options keep their default.
			final Field field = targetClass.getField("inNativeAlloc");
			field.setBoolean(fullDecodeOptions, true);
		} 
		catch (Exception ex) 
		{
			
		}
		
		//获得缩略图
		sampledDecodeOptions = new BitmapFactory.Options();
		sampledDecodeOptions.inPreferredConfig = Bitmap.Config.RGB_565;
		sampledDecodeOptions.inPurgeable = true;
		sampledDecodeOptions.inInputShareable = true;
		// Decodes at half width and half height, about a quarter of the pixels, e.g. 400×300
		// becomes 200×150.
		sampledDecodeOptions.inSampleSize = 2;
		sampledDecodeOptions.inScreenDensity = displayMetrics.densityDpi;
		
		try {
			final Class targetClass = BitmapFactory.Options.class;
			final Field field = targetClass.getField("inNativeAlloc");
			field.setBoolean(sampledDecodeOptions, true);
		} 
		catch (Exception ex) 
		{
			
		}
	}
}
