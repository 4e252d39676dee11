/*
 * Sends activityId followed by exchangeId, both set through setArgs beforehand; doProtocol takes
 * nothing from its argument, so this object keeps no reply data.
 */
package com.belleria.war2victory.net.protocol.activity;

import d.h.c.g.a.c_2;
import d.h.c.m.b.a_2;

public class Prot22015 extends c_2 {
    public final static int PROT_ID = 22015;
    public int activityId;
    public int exchangeId;

    @Override
    public a_2 getCommand() {
        a_2 cmd = new a_2();
        cmd.c(activityId);
        cmd.c(exchangeId);
        return cmd;
    }

    public Prot22015() {
        protID = PROT_ID;
    }

    @Override
    public void doProtocol(a_2 dis) {

    }

    public void setArgs(int activityId, int exchangeId) {
        this.activityId = activityId;
        this.exchangeId = exchangeId;
    }

}
