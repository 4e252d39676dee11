/*
 * Single int id that ArmyReport fills in its first optional list.
 */
package com.belleria.war2victory.net.message.report;

public final class Ref {

    int id;
}
