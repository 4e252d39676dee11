/*
 * Holds two strings in package-private fields; ItemListMessage reads second before first.
 */
package com.belleria.war2victory.message.resource;

public final class NamePair {
    String first;
    String second;
}
