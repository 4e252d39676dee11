/*
 * Keeps bitmaps by string key while holding their total byte size at or under a limit, evicting
 * the least recently accessed first. putBitmap updates the running size, first taking off an old
 * entry's size when the key repeats, and then calls trimToSize, which walks the map from its
 * oldest end. getBitmap and putBitmap count as accesses and move a key to the newest end;
 * containsBitmap does not.
 */
package com.belleria.war2victory.util;

import android.graphics.Bitmap;

import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

public final class BitmapCache2 
{
	/**
	 * Access-ordered LinkedHashMap (third constructor argument true), so iteration starts at the
	 * entry touched longest ago.
	 */
	private final Map entries;
	
	/**
	 * Running sum of getBitmapSize over every stored value; each put and remove adjusts it.
	 */
	private long currentSize;
	
	private long maxSize;
	
	
	//增加缓存
	public final void putBitmap(final String key, final Bitmap bitmap)
	{
		if(bitmap == null) return;
		//存在该KEY，扣减大小
		if(entries.containsKey(key))
 			currentSize -= BitmapUtils.getBitmapSize((Bitmap) entries.get(key));
 		//写入
		entries.put(key, bitmap);
		currentSize += BitmapUtils.getBitmapSize(bitmap);
		//修剪
		trimToSize();
	}
	
	//缓存中是否存在
	public final boolean containsBitmap(final String key)
	{
		return entries.containsKey(key);
	}
	
	//删除
	public final void removeBitmap(final String key) 
	{
		final Bitmap bitmap;
		if(entries.containsKey(key)) 
		{
			bitmap = getBitmap(key);
			if(bitmap != null) currentSize -= BitmapUtils.getBitmapSize(bitmap);
			entries.remove(key);
		}
	}
	
	public final Bitmap getBitmap(String param) 
	{
		Bitmap v;
		try 
		{
			if(entries.containsKey(param)) 
			{
				v = (Bitmap) entries.get(param);
			}
			else 
			{
				v = null;
			}
		} 
		catch (NullPointerException ex) 
		{
			v = null;
		}
		return v;
	}
	
	//缩容
	public final void trimToSize() 
	{
		if(currentSize > maxSize)
		{
			final Iterator it = entries.entrySet().iterator();
			while (it.hasNext()) 
			{
				final Map.Entry entry = (Map.Entry)it.next();
				currentSize -= BitmapUtils.getBitmapSize((Bitmap) entry.getValue());
				it.remove();
				// Stops once the total is back within the limit. A single bitmap larger than the
				// limit is removed last, leaving the cache empty with size 0.
				if (currentSize <= maxSize) break;
			}
		}
	}
	
	
	public BitmapCache2() 
	{
		entries = Collections.synchronizedMap(new LinkedHashMap(10, 1.5F, true));
		currentSize = 0;
		maxSize = 1000000L;
		// Overrides the line above: the limit becomes a quarter of the heap ceiling, e.g. a 64 MB
		// heap gives 16,777,216 bytes.
		maxSize = Runtime.getRuntime().maxMemory() / 4L;
	}
}
