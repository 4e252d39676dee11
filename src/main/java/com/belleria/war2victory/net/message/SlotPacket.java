/*
 * Request of message type 990 that sends a slot and an item id. On a type-1 reply it builds a
 * fresh ZoneInfo in detail from the "data" bytes, including a member list of MailEntry records.
 * item, which is -1 until setValues runs, is copied into detail.flag.
 */
package com.belleria.war2victory.net.message;

import com.belleria.war2victory.data.PropertyTable;
import com.belleria.war2victory.io.ByteReader;
import com.belleria.war2victory.net.NetRequest;

public final class SlotPacket extends NetRequest
{
	public ZoneInfo detail;
	public int item;
	
	public SlotPacket( )
	{
		messageType = 990;
		// Both item and slot start at -1, so describe sends 990,-1,-1, if setValues is never
		// called.
		item = -1;
		detail = new ZoneInfo( );
	}

	@Override public String describe( )
	{
		return messageType + ","
		       + slot + ","
		       + item + ",";
	}
	
	// INPUT----------------------------------------------------------------------------------------------------------
	private int slot = -1;

	public void setValues( int slot, int item )
	{
		this.slot = slot;
		this.item = item;
	}

	@Override public void parseResponse( PropertyTable props, int responseType )
	{
		switch ( responseType )
		{
		case 1:
			byte[] data = props.getByteArray( "data" );
			ByteReader reader = new ByteReader( data );
			
			// A new ZoneInfo replaces the previous one, so code holding the old detail does not
			// see this reply's values.
			detail = new ZoneInfo( );
			detail.zoneId	= reader.readInt( );
			detail.serverId	= reader.readInt( );
			detail.serverName = reader.readString( );
			detail.zoneName = reader.readString( );
			detail.status	= reader.readInt( );
			detail.notice	= reader.readString( );
			detail.createdAt	= reader.readLong( );
			detail.population	= reader.readInt( );
			detail.capacity		= reader.readInt( );
			detail.rank			= reader.readInt( );
			
			// region is present in the data only when serverId is 0; for any other serverId the
			// next read is the member count.
			if ( detail.serverId == 0 )
				detail.region = reader.readString( );

			int length		= reader.readInt( );
			// zoneLevel is set to the member count; e.g. 3 members give zoneLevel 3.
			detail.zoneLevel	= length;
			detail.members.clear( );
			for ( int i = 0; i < length; i++ )
			{
				MailEntry entry = new MailEntry( );
				entry.mailId = reader.readInt( );
				entry.sender = reader.readString( );
				entry.readFlag = reader.readInt( );

				detail.members.add( entry );
			}
			// Copies the item id given in setValues, or -1 if it was never called, into the
			// result.
			detail.flag = item;
			break;

		default:
			break;
		}
	}
}
