/*
 * Holds one roster member's level, join time and name; the fields are package-private and are
 * filled by TeamRoster.
 */
package com.belleria.war2victory.protocol.roster;

public final class MemberEntry {
   int level;
   long joinTime;
   String name;
}
