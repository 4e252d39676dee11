/*
 * Sends the code string set through setArgs, which must be set before getCommand builds the
 * request; doProtocol reads nothing, so no reply data is kept.
 */
package com.belleria.war2victory.net.protocol.activity;

import d.h.c.g.a.c_2;
import d.h.c.m.b.a_2;

public class Prot22025 extends c_2 {
    public final static int PROT_ID = 22025;
    public String code;

    @Override
    public a_2 getCommand() {
        a_2 cmd = new a_2();
        cmd.a(code);
        return cmd;
    }

    public Prot22025() {
        protID = PROT_ID;
    }

    @Override
    public void doProtocol(a_2 dis) {

    }

    public void setArgs(String code) {
        this.code = code;
    }

}
