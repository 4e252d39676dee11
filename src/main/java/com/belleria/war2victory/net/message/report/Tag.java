/*
 * Name and amount entry that Group reads into its tag list.
 */
package com.belleria.war2victory.net.message.report;

public final class Tag {

    String name;
    int    amount;
}
