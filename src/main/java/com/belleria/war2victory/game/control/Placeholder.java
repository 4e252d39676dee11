/*
 * Final class with no members, holding no state and no behavior.
 */
package com.belleria.war2victory.game.control;

public final class Placeholder {
}
