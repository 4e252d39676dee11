/*
 * Builds a PropertyTable input byte by byte and checks that values are found by key as int, string
 * and byte array, that a missing key or a key of another type gives each getter's default, and
 * that the reader is left right after the table.
 */
package com.belleria.war2victory.data;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.belleria.war2victory.io.ByteReader;

import java.io.ByteArrayOutputStream;

import org.junit.Test;

public class PropertyTableTest {

	private final ByteArrayOutputStream out = new ByteArrayOutputStream();

	/**
	 * Writes v as four bytes, low byte first; write keeps only the low 8 bits of each shift, so -2
	 * becomes FE FF FF FF.
	 */
	private void putInt(int v) {
		for (int i = 0; i < 32; i += 8) {
			out.write(v >> i);
		}
	}

	/**
	 * A length int, then each char as two bytes, low byte first.
	 */
	private void putString(String s) {
		putInt(s.length());
		for (char c : s.toCharArray()) {
			out.write(c);
			out.write(c >> 8);
		}
	}

	@Test
	public void readsTypedValuesByKeyAndLeavesTheReaderAfterTheTable() {
		putString("Prot203");
		putInt(3);
		// Three entries, each written as two ints, its value and then its key name.
		putInt(0); putInt(1); putInt(-2); putString("State");
		putInt(1); putInt(1); putString("no city"); putString("ErrInfo");
		putInt(9); putInt(1); putInt(2); out.write(7); out.write(-1); putString("data");
		// A value after the table, so reading 42 proves the table consumed exactly its own bytes.
		putInt(42);
		ByteReader reader = new ByteReader(out.toByteArray());

		PropertyTable table = new PropertyTable(reader);

		assertEquals(-2, table.getInt("State"));
		assertEquals("no city", table.getString("ErrInfo"));
		assertArrayEquals(new byte[] {7, -1}, table.getByteArray("data"));
		assertEquals(42, reader.readInt());
		// a missing key gives each getter's own default
		assertEquals(-1, table.getInt("MsgId"));
		assertNull(table.getString("data"));
		assertNull(table.getByteArray("State"));
		assertEquals(1, table.getByte("flag"));
	}

	@Test
	public void anEntryWithAnEmptyKeyNameLeavesTheOtherKeysReadable() {
		putString("Prot203");
		putInt(2);
		// An entry whose key name is empty comes first; State must still read as 1 after it.
		putInt(0); putInt(2); putInt(5); putString(""); putInt(1); putString("State");
		PropertyTable table = new PropertyTable(new ByteReader(out.toByteArray()));

		assertEquals(1, table.getInt("State"));
	}
}
