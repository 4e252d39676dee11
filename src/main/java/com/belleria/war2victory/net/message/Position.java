/*
 * Plain holder for a column and row; it has no behaviour.
 */
package com.belleria.war2victory.net.message;

public final class Position {
    public int column;
    public int row;
}
