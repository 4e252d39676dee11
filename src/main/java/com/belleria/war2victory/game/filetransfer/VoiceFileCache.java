/*
 * List-based cache from voice keys to local file paths, kept in insertion order. Lookups scan the
 * list; adding a sixth entry deletes the oldest entry's file from disk and drops that entry, so at
 * most five remain.
 */
package com.belleria.war2victory.game.filetransfer;

import android.text.TextUtils;

import java.io.File;
import java.util.ArrayList;

public final class VoiceFileCache
{
	private ArrayList<CacheEntry> entries;
	private int size;

	public VoiceFileCache()
	{
		this.size = 0;
		this.entries = new ArrayList<CacheEntry>();
	}

	public final String getPath(String key)
	{
		if (!TextUtils.isEmpty(key))
		{
			// An empty or null key returns null; duplicate keys are all kept, and the earliest
			// match wins.
			for (int i = 0; i < this.size; i++)
			{
				CacheEntry entry = this.entries.get(i);
				if (key.equals(entry.key))
				{
					return entry.path;
				}
			}
		}
		return null;
	}

	public final void put(String key, String path)
	{
		// keeps at most five files, deleting the oldest one
		if (this.size >= 5)
		{
			new File(this.entries.get(0).path).delete();
			this.entries.remove(0);
			this.size = (-1 + this.size);
		}
		CacheEntry entry = new CacheEntry();
		entry.key = key;
		entry.path = path;
		this.entries.add(entry);
		this.size = (1 + this.size);
	}
}
