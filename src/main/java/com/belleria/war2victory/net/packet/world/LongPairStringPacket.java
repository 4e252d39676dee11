/*
 * Sends two longs and receives one string. setPair() stores the pair that describe() formats as
 * "1840,first,second", and on result 1 parseResponse decodes a string into text. The private lock
 * guards text, so getText() on another thread sees either the old value or the fully read new one.
 */
package com.belleria.war2victory.net.packet.world;

import com.belleria.war2victory.io.ByteReader;
import com.belleria.war2victory.data.PropertyTable;
import com.belleria.war2victory.net.NetRequest;

public final class LongPairStringPacket
extends NetRequest {
	private long first;
	private long second;
	private String text;
	private Object lock;
	
	public LongPairStringPacket() {
		lock = new Object();
		messageType = 1840;
	}
	
	@Override
	public final String describe() {
		return messageType + "," + first + "," + second;
	}
	
	public final void setPair(long firstValue,long secondValue) {
		first = firstValue;
		second = secondValue;
	}
	
	@Override
	public final void parseResponse(PropertyTable propertytable,int result) {
		synchronized (lock) {
			switch (result) {
				case 1 :
					byte[] data = propertytable.getByteArray("data");
					ByteReader bytereader = new ByteReader(data);
					text = bytereader.readString();
					break;
			}
		}
	}
	
	public final String getText() {
		synchronized (lock) {
			return text;
		}
	}
}
