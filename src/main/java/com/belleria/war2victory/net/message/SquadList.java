/*
 * Describes requests for three squads and fills them from replies one at a time. describe writes
 * each Squad's fields and resets count to 0. Each state-1 reply then goes to the squad at slot
 * count, and count then advances, so replies fill slots 0, 1 and 2 in the order they arrive.
 */
package com.belleria.war2victory.net.message;

import com.belleria.war2victory.io.ByteReader;
import com.belleria.war2victory.data.PropertyTable;
import com.belleria.war2victory.net.NetRequest;

import java.util.HashMap;

public final class SquadList extends NetRequest
{
	private final static int	SQUAD_SLOT	= 3;

	public HashMap				squads;

	public int					slot;
	private int					targetId	= -1;
	private String				cityName	= "";
	public byte					count;

	public SquadList()
	{
		messageType = 909;

		squads = new HashMap(SQUAD_SLOT);
		for (byte i = 0; i < SQUAD_SLOT; i++)
		{
			// The keys are boxed Byte values. A lookup must also pass a byte, as describe,
			// setSquadLevel and parseResponse do, or get returns null.
			squads.put(i, new Squad());
		}
		count = 0;
	}

	// One request per squad, joined by '!'
	@Override
	public final String describe()
	{
        count = 0;
		StringBuilder sb = new StringBuilder();
		for (byte i = 0; i < SQUAD_SLOT; i++)
		{
			// With the default levels this builds 909,20,1,0!909,20,1,1!909,20,1,2.
			sb = ((Squad) squads.get(i))
				.appendTo(sb, messageType, i);
			if (i < SQUAD_SLOT - 1)
			{
				sb.append('!');
			}
		}
		return sb.toString();
	}

	public final void setSquadLevel(byte idx, int level)
	{
		((Squad) squads.get(idx)).setLevel(level);
	}

	public final void select(final int targetId, final int index)
	{
		this.targetId = targetId;
		this.slot = index;
		// Selecting a target clears cityName, so getSelectedName returns an empty string
		// afterwards.
		this.cityName = "";
	}

	public final int getSelectedId()
	{
		return targetId;
	}

	public final String getSelectedName()
	{
		return cityName;
	}
	
	@Override
	public final void parseResponse(PropertyTable info, int state)
	{
		switch (state)
		{
			case 1:
			{				
				final byte[] data = info.getByteArray("data");
				final ByteReader reader = new ByteReader(data);
				Squad squad = (Squad) squads.get(count);
				squad.readFrom(reader);
				squad.index = count++;
			}
			break;
		}
	}
}
