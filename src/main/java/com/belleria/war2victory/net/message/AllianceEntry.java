/*
 * Holds one alliance record as filled in by AllianceList, kept in plain public fields.
 */
package com.belleria.war2victory.net.message;

public final class AllianceEntry
{
	public long		power;
	public long		contribution;
	public long		exp;
	public String	name;
	public String	guild;
	public int		level;
	public int		rank;
}
