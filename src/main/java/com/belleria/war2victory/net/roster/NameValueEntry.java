/*
 * An extra read by InfoEntry: a string key, then its int value.
 */
package com.belleria.war2victory.net.roster;

public final class NameValueEntry {
	public String key;
	public int value;
}
