/*
 * Id, name and value entry that Detail reads into its slot list.
 */
package com.belleria.war2victory.net.message.report;

public final class Slot {

    int    id;
    String name;
    int    value;
}
