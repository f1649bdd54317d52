package com.vincent.abcl.library_core.entity;

import java.io.Serializable;

/** 危化品 list row (code, name, English name, type). A Java bean so callers get platform-typed fields. */
public class DangerousChemiacalBean implements Serializable {
    public String id;
    public String dmz;
    public String mc;
    public String ywmc;
    public String lxdm;
    public String lxmc;
    public String bz;

    public DangerousChemiacalBean(String id, String dmz, String mc, String ywmc, String lxdm, String lxmc, String bz) {
        this.id = id;
        this.dmz = dmz;
        this.mc = mc;
        this.ywmc = ywmc;
        this.lxdm = lxdm;
        this.lxmc = lxmc;
        this.bz = bz;
    }
}
