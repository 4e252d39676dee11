/*
 * Wraps one string read by ItemList; code sets the public field directly.
 */
package com.belleria.war2victory.net.response;

public final class TextEntry {
	public TextEntry() {}
	
	public String text;
}
