/*
 * Three ints that ArmyReport fills, read as row, column, depth.
 */
package com.belleria.war2victory.net.message.report;

public final class Position {

    int row;
    int column;
    int depth;
}
