/*
 * Pair of a count and a name, filled field by field by RankListResponse.
 */
package com.belleria.war2victory.net.response;

public final class CountedName {
	public CountedName() {}
	
	public int count;
	public String name;
}
