/*
 * Holds one event record: a kind byte and its text.
 */
package com.belleria.war2victory.net.message;

public final class EventEntry
{
	byte	kind;
	String	text;
}
