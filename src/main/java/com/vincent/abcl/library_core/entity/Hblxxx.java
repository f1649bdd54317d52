package com.vincent.abcl.library_core.entity;

import java.io.Serializable;

/** A caller's contact of an incident: name and phone. */
public class Hblxxx implements Serializable {
    public String xm;
    public String lxdh;

    public Hblxxx(String xm, String lxdh) {
        this.xm = xm;
        this.lxdh = lxdh;
    }
}
