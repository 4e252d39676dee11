/*
 * A singleton that picks a base directory once, using the external storage root when it is mounted
 * and the app's internal files directory otherwise, and derives the game's folder paths from it.
 * Paths nest as base/.ww2/, then image/, then ui/, each ending in a separator, while
 * getInternalDataPath always uses the internal files directory. clearAsync starts a CacheClearTask
 * on a new thread, paired with a CacheClearHandler that carries the caller's callback.
 */
package com.belleria.war2victory.util;

import android.content.Context;
import android.os.Environment;

import com.belleria.war2victory.GlobalConfig;
import com.belleria.war2victory.activity.GameActivity;

import java.io.File;
import java.io.FileFilter;

public final class StorageManager 
{
	private static StorageManager instance;
	private String basePath;
	boolean externalStorageAvailable;
	private Context context;
	
	
	/**
	 * The mount state is read only here, so later mounts or unmounts do not change the chosen base
	 * path.
	 */
	private StorageManager(final Context context) {
		externalStorageAvailable = false;
		basePath = "";
		
		if (context == null) {
			throw new NullPointerException("Context is NULL!");
		}
		
		this.context = context;
		final StringBuilder buffer = new StringBuilder();
		if (android.os.Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) 
		{
			externalStorageAvailable = true;
			buffer.append(Environment.getExternalStorageDirectory().getAbsolutePath());
		} 
		else 
		{
			externalStorageAvailable = false;
			buffer.append(context.getFilesDir().getAbsolutePath());
		}
		buffer.append(File.separatorChar);
		basePath = buffer.toString();
	}
	
	final void deleteRecursively(final File file, final FileFilter filter) {
		if (file.exists()) 
		{
			if (file.isDirectory()) 
			{
				// The filter applies at every level, so a directory with children the filter skips
				// stays non-empty, and its own delete then returns false.
				final File[] list = (filter == null)?file.listFiles():file.listFiles(filter);
				final int count = list.length;
				for(int i = 0; i < count; ++i)
				{
					deleteRecursively(list[i], filter);
				}
				// Children go first because File.delete removes only empty directories.
				file.delete();
			} 
			else 
			{
				file.delete();
			}
		}
	}
	
	/**
	 * Makes the game's folders again after a clear: ".ww2/image/ui/" on the chosen storage and the
	 * internal ".ww2/".
	 */
	final void recreateDirectories() {
		new File(getUiPath()).mkdirs();
		new File(getInternalDataPath()).mkdirs();
	}
	
	// Deletes the "ww2" folder under data/data/<package>, ignoring any failure
	static void clearInternalCache(final StorageManager manager) 
	{
		try 
		{
			final String path = "data" + File.separatorChar + "data" + File.separatorChar + GlobalConfig.packageName + File.separatorChar + "ww2";
			manager.deleteRecursively(new File(path), null);
		} 
		catch (Exception ex) 
		{
			
		}
	}
	
	public final void clearAsync(CacheClearCallback callback) 
	{
		// The handler is built on the calling thread before the worker starts; the method returns
		// at once and keeps no reference to the thread.
		final CacheClearHandler handler = new CacheClearHandler(this, callback);
		final Thread thread = new Thread(new CacheClearTask(this, handler));
		thread.start();
	}
	
	public final boolean isExternalStorage() {
		return externalStorageAvailable;
	}
	
	public final String getDataPath() {
		final StringBuilder buffer = new StringBuilder(basePath);
		buffer.append(".ww2");
		buffer.append(File.separatorChar);
		return buffer.toString();
	}
	
	public final String getInternalDataPath() {
		// Always under the internal files directory, giving <filesDir>/.ww2/ whichever storage was
		// chosen.
		final StringBuilder buffer = new StringBuilder(context.getFilesDir().getAbsolutePath());
		buffer.append(File.separatorChar);
		buffer.append(".ww2");
		buffer.append(File.separatorChar);
		return buffer.toString();
	}
	
	public final String getImagePath() {
		final StringBuilder buffer = new StringBuilder(getDataPath());
		buffer.append("image");
		buffer.append(File.separatorChar);
		return buffer.toString();
	}
	
	public final String getUiPath() {
		// Built on getImagePath, so with base "<root>/" the result is "<root>/.ww2/image/ui/".
		final StringBuilder buffer = new StringBuilder(getImagePath());
		buffer.append("ui");
		buffer.append(File.separatorChar);
		return buffer.toString();
	}
	
	
	
	public static StorageManager getInstance() 
	{
		// Uses GameActivity.activeInstance, so that instance must be set on the first call.
		return getInstance(GameActivity.activeInstance);
	}
	
	public static StorageManager getInstance(Context context) 
	{
		// Only the first call's context is used and kept; contexts passed later are ignored.
		if(instance == null) 
			instance = new StorageManager(context);
		return instance;
	}
}
