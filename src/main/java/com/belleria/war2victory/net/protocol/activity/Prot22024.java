/*
 * Sends only landmarkid, which setArgs must set before getCommand; doProtocol takes nothing from
 * its argument, so this object holds no reply data.
 */
package com.belleria.war2victory.net.protocol.activity;

import d.h.c.g.a.c_2;
import d.h.c.m.b.a_2;

/**
 * 领取邀请奖励
 */
public class Prot22024 extends c_2 {
    public final static int PROT_ID = 22024;
    public int landmarkid;

    @Override
    public a_2 getCommand() {
        a_2 cmd = new a_2();
        cmd.c(landmarkid);
        return cmd;
    }

    public Prot22024() {
        protID = PROT_ID;
    }

    @Override
    public void doProtocol(a_2 dis) {

    }

    public void setArgs(int landmarkid) {
        this.landmarkid = landmarkid;
    }
}
