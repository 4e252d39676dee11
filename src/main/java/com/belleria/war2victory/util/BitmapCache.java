/*
 * Loads bitmaps and caches them in a shared BitmapCache2, keyed by the drawable id as a string or
 * by a UI file path. Resources come from GameActivity.activeInstance's raw resources and files
 * from StorageManager's UI directory. When a decode throws, the cache is trimmed, a garbage
 * collection is requested and the decode is tried again, with retryCount as a budget shared by
 * both loaders. getBitmapWithFallback substitutes DrawableIds.fallbackImage for a file that gives
 * no bitmap.
 */
package com.belleria.war2victory.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.belleria.war2victory.DrawableIds;
import com.belleria.war2victory.activity.GameActivity;

import java.io.InputStream;

public final class BitmapCache {
	private final static BitmapCache2 bitmapCache = new BitmapCache2();

	private static boolean loadFailed = false;

	/**
	 * Reset to 2 after each successful decode and decremented on each failure. Starting from 2,
	 * failures take it to 1, 0 and -1; the next failure finds it below zero, resets it to 2 and
	 * returns null.
	 */
	public static int retryCount = 2;

	public static Bitmap getBitmapById(int drawableId) {
		String key = String.valueOf(drawableId);
		Bitmap bitmap = bitmapCache.getBitmap(key);
		if (bitmap == null) {
			bitmap = decodeResource(drawableId);
			bitmapCache.putBitmap(key, bitmap);
		}
		return bitmap;
	}

	/**
	 * Decodes on every call; this path neither reads nor fills the cache.
	 */
	public static Bitmap getBitmapByName(String key) {
		Bitmap temp = decodeFile(key);
		return temp;
	}

	public static Bitmap getBitmapWithFallback(String path) {
		Bitmap bitmap = bitmapCache.getBitmap(path);
		if (bitmap == null) {
			bitmap = decodeFile(path);
			bitmapCache.putBitmap(path, bitmap);
		}
		// The fallback image is cached under the failed path as well, so later calls for that path
		// get it without touching the file again.
		if (bitmap == null) {
			if (!loadFailed) {
				loadFailed = true;
				// loadFailed is never reset here, so the notice, which clears the resource
				// directory and exits on dismiss, is posted only for the first failure. It runs on
				// the UI thread because it builds a Dialog.
				GameActivity.activeInstance.runOnUiThread(new ShowNoticeTask(path));
			}
			bitmap = getBitmapById(DrawableIds.fallbackImage);
			bitmapCache.putBitmap(path, bitmap);
		}
		return bitmap;
	}

	/**
	 * recycleBitmap drops the cache entry before recycling, so a later getBitmapById decodes the
	 * resource again.
	 */
	public static void recycleBitmapById(int drawableId) {
		String key = String.valueOf(drawableId);
		recycleBitmap(key);
	}

	private static Bitmap decodeResource(int drawableId) {
		Bitmap bitmap = null;
		try {
			InputStream is = GameActivity.activeInstance.getResources()
					.openRawResource(drawableId);
			bitmap = BitmapFactory.decodeStream(is, null,
					BitmapUtils.fullDecodeOptions);
			retryCount = 2;
		} catch (Exception e) {
			e.printStackTrace();
			if (retryCount < 0) {
				retryCount = 2;
				return null;
			} else {
				retryCount--;
			}
			bitmapCache.trimToSize();
			System.gc();
			decodeResource(drawableId);
		}
		return bitmap;
	}

	public static void recycleBitmap(String key) {
		Bitmap bitmap = bitmapCache.getBitmap(key);
		bitmapCache.removeBitmap(key);
		BitmapUtils.recycleBitmap(bitmap);
	}

	private static Bitmap decodeFile(String path) {
		Bitmap bitmap = null;
		try {
			String dir = StorageManager.getInstance().getUiPath();

			try {
				// ".png" is removed before decoding, so "icon.png" is read as dir + "icon", while
				// getBitmapWithFallback keeps the original path as its cache key. A null path
				// skips the replacement.
				path = path.replace(".png", "");
			} catch (NullPointerException e) {
			}

			bitmap = BitmapFactory.decodeFile(dir + path,
					BitmapUtils.fullDecodeOptions);
			retryCount = 2;
		} catch (Exception e) {
			e.printStackTrace();
			if (retryCount < 0) {
				retryCount = 2;
				return null;
			} else {
				retryCount--;
			}
			bitmapCache.trimToSize();
			System.gc();
			decodeFile(path);
		}
		return bitmap;
	}
}
