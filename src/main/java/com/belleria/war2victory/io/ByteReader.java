/*
 * Reads little-endian integers and length-prefixed strings of two-byte characters from a byte
 * array, advancing position toward limit.
 */
package com.belleria.war2victory.io;

 public final class ByteReader {
	volatile int limit;
	volatile int position;
	volatile int mark;
	byte[] buffer;

	public ByteReader() {
        this.buffer = new byte[128];
        this.limit = 0;
        this.position = 0;
        this.mark = 0;
    }
	
	public ByteReader(byte[] data) {
        // Copies the input, so later writes to the caller's array are not seen.
        buffer = new byte[data.length];
        System.arraycopy(data, 0, buffer, 0, data.length);
        this.limit = buffer.length;
        this.position = 0;
        this.mark = 0;
    }

    // 按小端序读取sizeof个字节，数据不足时返回-1
    private long readUnsigned(int sizeof) {
		// Returns -1 without moving when fewer than sizeof bytes remain; byte i is shifted left by
		// 8*i, so 34 12 reads as 0x1234.
		if (sizeof > remaining() || (sizeof > 8)) {
			return -1;
		}
		long result = 0;
		for (int i = 0; i < sizeof * 8; i += 8) {
            int temp = 255;
            if (position < limit && position < limit) {
            	temp = 255 & buffer[position++];
            }
			result = result | (long)(temp << i);
		}
		return result;
	}
	
	public final int readInto(byte[] dst) {
		if (dst == null || position >= buffer.length) {
			return 0;
		}
		int n = dst.length;
		int l = n > remaining() ? remaining() : n;
		System.arraycopy(buffer, position, dst, 0, l);
		position += l;
		return l;
	}

	public final String readString() {
		char[] chars;
		int size = (int)readUnsigned(4);
		// The count is in two-byte units and is rejected above half the remaining bytes; e.g. 02
		// 00 00 00 41 00 42 00 gives AB, a zero count gives an empty string and a negative one
		// gives null.
		if (size > remaining() / 2) {
			return null;
		}
		if (size > 0) {
			chars = new char[size];
			for (int i = 0; i < size; ++i) {
				chars[i] = (char)(int) readUnsigned(2);
			}
		} else if (size == 0) {
			return new String();
		}
		else {
			return null;
		}

		return new String(chars);
	}

	public final int readInt() {
		return (int)readUnsigned(4);
	}
	
	public final short readShort() {
		return (short)readUnsigned(2);
	}

	public final long readLong() {
		// The left read runs first, so the low 32 bits precede the high 32.
		return readUnsigned(4) & 0XFFFFFFFFl | readUnsigned(4) << 32;
	}

	public final byte readByte() {
		return (byte) readUnsigned(1);
	}

	public final int remaining() {
		return limit - position;
	}

	public final int getPosition() {
		return position;
	}
}
