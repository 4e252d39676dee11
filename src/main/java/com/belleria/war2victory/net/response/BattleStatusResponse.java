/*
 * Request with message type 3202 that decodes a battle status reply. parseResponse acts only on
 * status 1. It wraps the table's "data" byte array in a ByteReader and reads a status int, a
 * status-type int and an AccountInfo, then one payload chosen by the status type. Every field
 * access goes through one lock, so a getter never sees a parse half done.
 */
package com.belleria.war2victory.net.response;

import com.belleria.war2victory.io.ByteReader;
import com.belleria.war2victory.data.PropertyTable;
import com.belleria.war2victory.net.NetRequest;

public final class BattleStatusResponse extends NetRequest {
	public BattleStatusResponse() {
		this.messageType = 3202;
	}

	@Override
	public final String describe() {
		// With battleId 17 this returns "3202,17"; battleId has no other use in the code shown.
		return this.messageType + "," + this.battleId;
	}
	
	public final void setBattleId(int battleId) {
		this.battleId = battleId;
	}

	@Override
	public final void parseResponse(PropertyTable result, int status) {
		synchronized(this.lock) {
			switch (status) {
			// Any status other than 1 leaves every field as it was.
			case 1:
				byte[] bytes = result.getByteArray("data");
				ByteReader reader = new ByteReader(bytes);
				
				// These reads must follow the server's byte layout. Each read moves the reader
				// forward, so the status-type branch below starts right after the AccountInfo.
				this.status = reader.readInt();
				this.statusType = reader.readInt();
				this.accountInfo = new AccountInfo();
				this.accountInfo.read(reader);
				
				// the remaining payload depends on the status type
				switch (this.statusType) {
				// Type 1 fills itemList, type 2 fills extraFlag, type 3 fills primaryEntries and
				// type 4 fills secondaryEntries. Any other type reads nothing more, and the
				// getters for those fields keep returning null or zero.
				case 1:
					this.itemList = new ItemList();
					this.itemList.read(reader);
					break;
				case 2:
					this.extraFlag = reader.readByte();
					break;
				case 3:
					this.primaryEntries = new EntryList();
					this.primaryEntries.read(reader);
					break;
				case 4:
					this.secondaryEntries = new EntryList();
					this.secondaryEntries.read(reader);
					break;
				default:
					break;
				}
				break;
			default:
				break;
			}
		}
	}
	
	public final int getStatus() {
		synchronized(this.lock) {
			return this.status;
		}
	}
	
	public final int getStatusType() {
		synchronized(this.lock) {
			return this.statusType;
		}
	}
	
	public final AccountInfo getAccountInfo() {
		synchronized(this.lock) {
			return this.accountInfo;
		}
	}
	
	public final byte getExtraFlag() {
		synchronized(this.lock) {
			return this.extraFlag;
		}
	}
	
	public final ItemList getItemList() {
		synchronized(this.lock) {
			return this.itemList;
		}
	}
	
	public final EntryList getPrimaryEntries() {
		synchronized(this.lock) {
			return this.primaryEntries;
		}
	}
	
	public final EntryList getSecondaryEntries() {
		synchronized(this.lock) {
			return this.secondaryEntries;
		}
	}

	private int battleId;
	private int status;
	private int statusType;
	private byte extraFlag;
	private ItemList itemList;
	private AccountInfo accountInfo;
	private EntryList primaryEntries;
	private EntryList secondaryEntries;
	private final Object lock = new Object();
}
