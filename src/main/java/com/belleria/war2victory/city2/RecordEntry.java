/*
 * Holds one type-6 row of CityDataMessage, fields in wire order.
 */
package com.belleria.war2victory.city2;

public final class RecordEntry {
	long id;
	long time;
	String name;
	String label;
	long value;
}
