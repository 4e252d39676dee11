/*
 * Decodes the reply to request type 721 into a SparseArray of TerrainEntry records keyed 0 to
 * lastIndex. Each entry holds an index, a counted list of Slots, several ints and a name, a
 * counted list of NamedRanges, and a flag. All methods lock one static object shared by every
 * instance. clear resets the result code and empties the array so the message can be reused.
 */
package com.belleria.war2victory.c.b.protocol;

import android.util.SparseArray;

import com.belleria.war2victory.net.NetRequest;
import com.belleria.war2victory.data.PropertyTable;
import com.belleria.war2victory.io.ByteReader;

import java.util.ArrayList;

public final class TerrainListMessage extends NetRequest {
	private static final Object lock = new Object();
	private SparseArray entries;
	private int lastIndex;

	public TerrainListMessage()
	{
		this.messageType = 721;
	}

	@Override
	public void parseResponse(PropertyTable pt, int code)
	{
		synchronized (lock) {
			switch (code) {
			default:
				break;
			case 1:
				ByteReader br = new ByteReader(pt.getByteArray("data"));
				// The first int only sizes the SparseArray; the second gives how many entries
				// follow. With 3 entries, lastIndex is 2 and the loop runs j = 0, 1, 2.
				int count = br.readInt();
				int entryCount = br.readInt();
				lastIndex = entryCount - 1;
				entries = new SparseArray(count);
				for(int j = 0; j <= lastIndex; j++)
				{
					TerrainEntry terrainEntry = new TerrainEntry();
					terrainEntry.index = br.readInt();
					int slotCount = br.readInt();
					terrainEntry.slots = new ArrayList<>(slotCount);
					for(int m = 0; m < slotCount; m++)
					{
						Slot slot = new Slot();
						slot.index = br.readInt();
						// Slot indices arrive one higher than stored, so a wire value of 1 becomes
						// 0.
						slot.index = slot.index - 1;
						slot.value = br.readInt();
						terrainEntry.slots.add(slot);
					}

					terrainEntry.level = br.readInt();
					terrainEntry.name = br.readString();
					terrainEntry.x = br.readInt();
					terrainEntry.y = br.readInt();
					terrainEntry.cost = br.readInt();
					terrainEntry.count = br.readInt();
					terrainEntry.value = br.readInt();
					int rangeCount = br.readInt();
					terrainEntry.ranges = new ArrayList<>(rangeCount);
					for(int m = 0; m < rangeCount; m++)
					{
						NamedRange namedRange = new NamedRange();
						namedRange.name = br.readString();
						namedRange.min = br.readInt();
						namedRange.max = br.readInt();
						terrainEntry.ranges.add(namedRange);
					}
					terrainEntry.flag = br.readInt();
					// Entries are keyed by read position j, not by terrainEntry.index.
					entries.put(j, terrainEntry);
				}
				break;
			}
		}
	}

	public int getLastIndex()
	{
		synchronized (lock) {
			return lastIndex;
		}
	}

	public SparseArray getEntries()
	{
		synchronized (lock) {
			if(entries == null)
				entries = new SparseArray(0);
			return entries;
		}
	}

	/**
	 * Resets lastIndex to 0, the same value a one-entry reply produces, and keeps the array object
	 * but empties it.
	 */
	public void clear()
	{
		synchronized (lock) {
			resultCode = -1;
			lastIndex = 0;
			if(entries != null)
				entries.clear();
		}
	}
}
