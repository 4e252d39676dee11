/*
 * Holds one int index that UnitGroup reads into its third list.
 */
package com.belleria.war2victory.net.message.report;

public final class IdRef {

    int index;
}
