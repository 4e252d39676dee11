/*
 * Final class with no fields or methods; nothing can be read from it.
 */
package com.belleria.war2victory;

public final class GameConsts {
}
