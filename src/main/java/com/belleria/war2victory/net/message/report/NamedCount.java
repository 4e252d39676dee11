/*
 * Label and amount pair that ArmyReport fills for its last list.
 */
package com.belleria.war2victory.net.message.report;

public final class NamedCount {

    String label;
    int    amount;
}
