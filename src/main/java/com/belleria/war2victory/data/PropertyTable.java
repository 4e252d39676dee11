/*
 * Decodes a typed key-value table from a ByteReader and answers lookups by key name. The
 * constructor first builds one key-name list per type code 0 to 9, then reads sections of values.
 * After every value one key name is read and appended to the list for that value's type, so
 * position i in a type's key list names position i in that type's value list. Getters find a key's
 * position with findIndex and read the value at the same position, returning a fixed fallback when
 * the key is absent.
 */
package com.belleria.war2victory.data;

import com.belleria.war2victory.io.ByteReader;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;

public final class PropertyTable {
	public PropertyTable(ByteReader data) {
		this.initTables();
		this.readTables(data);
	}
	
	/**
	 * Returns the position of the first key in the type's list that equals key, or -1. Null slots,
	 * left by key names of length zero or less, never match.
	 */
	private int findIndex(int type, String key) {
		ArrayList names = (ArrayList)this.keyNames.get(type);
		
		int count = names.size();
		for (int i = 0; i < count; ++i) {
			String name = (String)names.get(i);
			if(name != null && name.equals(key)) {
				return i;
			}
		}
		
		return -1;
	}
	
	/**
	 * Must run before readTables, which appends to these lists. Ten lists cover type codes 0 to 9,
	 * so keyNames.get(type) succeeds for any code in that range. Of the value lists, only
	 * byteValues is created here; the others stay null until their section is read.
	 */
	private void initTables() {
		this.keyNames = new ArrayList(10);
		for (int i = 0; i < 10; i++) {
			this.keyNames.add(new ArrayList(10));
		}
		
		this.byteValues = new ArrayList();
	}
	
	private void readTables(ByteReader data) {
		data.getPosition();
		// Reads past a leading string whose value is not kept, so the next int read is the entry
		// total.
		data.readString();
		
		// Counts values across all sections, not sections. Each value read below lowers it by one,
		// so the loop stops once every counted value is in. Example: with a total of 3, a type 0
		// section of 2 values leaves 1, then a type 1 section of 1 value leaves 0 and reading
		// ends.
		int tableLogicSize = data.readInt();
		
		int startTypeIndex = 0;
		while (startTypeIndex < tableLogicSize) {
			// Each section starts with its type code and then a value count; the case chosen
			// decides how each value is read and which list receives it.
			int startType = data.readInt();
			// every value is followed by its key name, stored under the value's type
			switch (startType) {
				case 0: { // int
					int count = data.readInt();
					this.intValues = new ArrayList();
					for(int i = 0; i < count; ++i) {
						int value = data.readInt();
						this.intValues.add(value);
						tableLogicSize--;
						this.readStringValue(data, startType);
					}
					break;
				}
				case 6: { // long
					int count = data.readInt();
					this.longValues = new ArrayList();
					for(int i = 0; i < count; ++i) {
						long value = data.readLong();
						this.longValues.add(value);
						tableLogicSize--;
						this.readStringValue(data, startType);
					}
					break;
				}
				case 1: { // string
					int count = data.readInt();
					this.stringValues = new ArrayList();
					for(int i = 0; i < count; ++i) {
						String value = data.readString();
						this.stringValues.add(value);
						tableLogicSize--;
						this.readStringValue(data, startType);
					}
					break;
				}
				case 2: { // int array
					int count = data.readInt();
					this.intArrays = new ArrayList();
					for(int i = 0; i < count; ++i) {
						// Each array is read as an int length followed by that many ints, and is
						// stored as one entry of intArrays.
						int arrayCount = data.readInt();
						ArrayList array = new ArrayList();
						for(int j = 0; j < arrayCount; ++j) {
							int value = data.readInt();
							array.add(value);
						}
						
						this.intArrays.add(array);
						tableLogicSize--;
						this.readStringValue(data, startType);
					}
					break;
				}
				case 7: { // long array
					int count = data.readInt();
					this.longArrays = new ArrayList();
					for(int i = 0; i < count; ++i) {
						int arrayCount = data.readInt();
						ArrayList array = new ArrayList();
						for(int j = 0; j < arrayCount; ++j) {
							long value = data.readLong();
							array.add(value);
						}
						
						this.longArrays.add(array);
						tableLogicSize--;
						this.readStringValue(data, startType);
					}
					break;
				}
				case 3: { // string array
					int count = data.readInt();
					this.stringArrays = new ArrayList();
					for(int i = 0; i < count; ++i) {
						int arrayCount = data.readInt();
						ArrayList array = new ArrayList();
						for(int j = 0; j < arrayCount; ++j) {
							String value = data.readString();
							array.add(value);
						}
						this.stringArrays.add(array);
						tableLogicSize--;
						this.readStringValue(data, startType);
					}
					break;
				}
				case 8: { // byte
					int count = data.readInt();
					this.byteValues = new ArrayList();
					for(int i = 0; i < count; ++i) {
						byte value = data.readByte();
						this.byteValues.add(value);
						tableLogicSize--;
						this.readStringValue(data, startType);
					}
					break;
				}
				case 9: { // byte array
					int count = data.readInt();
					this.byteArrays = new ArrayList();
					for(int i = 0; i < count; ++i) {
						int arrayCount = data.readInt();
						// Gathers the bytes so each entry is stored as a plain byte[], which
						// getByteArray returns by cast.
						ByteArrayOutputStream array = new ByteArrayOutputStream();
						for(int j = 0; j < arrayCount; ++j) {
							array.write(data.readByte());
						}
						this.byteArrays.add(array.toByteArray());
						tableLogicSize--;
						this.readStringValue(data, startType);
					}
					break;
				}
			}
		}
	}
	
	/**
	 * Reads the key name for the value just read. It appends to the list for that value's type
	 * even when the name is empty, which keeps key positions aligned with value positions.
	 */
	private void readStringValue(ByteReader data, int valueType) {
		int length = data.readInt();
		ArrayList list = (ArrayList)this.keyNames.get(valueType);
		
		if (length > 0) {
			// key names are sent as a sequence of 16-bit chars
			StringBuilder keyName = new StringBuilder();
			for (int j = 0; j < length; ++j) {
				// A length of 3 consumes three shorts and builds a three-char name.
				keyName.append((char)data.readShort());
			}
			
			list.add(keyName.toString());
		} else {
			// A length of zero or less stores null, so the slot still counts for alignment but
			// findIndex can never match it.
			list.add(null);
		}
	}
	
	public final int getInt(String key) {
		int index = this.findIndex(0, key);
		// Returns -1 when the key is absent.
		return index != -1 ? ((Integer) this.intValues.get(index)).intValue() : -1;
	}
	
	/**
	 * Looks up by position, not by key; an index below 0 or at or past the list size returns null.
	 */
	public final String getStringAt(int index) {
		return index >= 0 && index < this.stringValues.size() ? (String) this.stringValues.get(index) : null;
	}
	
	public final String getString(String key) {
		int index = this.findIndex(1, key);
		return index != -1 ? (String) this.stringValues.get(index) : null;
	}
	
	public final byte getByte(String key) {
		int index = this.findIndex(8, key);
		// Falls back to 1, not 0, when the key is absent.
		return index != -1 ? ((Byte) this.byteValues.get(index)).byteValue() : 1;
	}
	
	public final byte[] getByteArray(String key) {
		int index = this.findIndex(9, key);
		return index != -1 ? (byte[]) this.byteArrays.get(index) : null;
	}

	/**
	 * Gives the same result as getByteArray for the same key.
	 */
	public final byte[] getBytes(String key) {
		return this.getByteArray(key);
	}
	
	/**
	 * One list per type code; entry i names entry i of the value list for that type.
	 */
	ArrayList keyNames;
	ArrayList intValues;
	ArrayList stringValues;
	ArrayList intArrays;
	ArrayList stringArrays;
	ArrayList longValues;
	ArrayList longArrays;
	ArrayList byteValues;
	ArrayList byteArrays;
}
