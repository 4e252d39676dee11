/*
 * Only parses: doProtocol stores one string from dis in code, replacing the previous value.
 */
package com.belleria.war2victory.net.protocol.activity;

import d.h.c.g.a.c_2;
import d.h.c.m.b.a_2;

public class Prot22026 extends c_2 {
    public final static int PROT_ID = 22026;

    public String code;

    public Prot22026() {
        protID = PROT_ID;
    }

    @Override
    public void doProtocol(a_2 dis) {

        code = dis.f();
    }
}
