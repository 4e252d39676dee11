/*
 * Empty interface with no members, usable only as a type tag.
 */
package com.belleria.war2victory.game.control;

public interface Tag {
	
}
