package com.vincent.abcl.library_core.entity;

import java.io.Serializable;

/** 处置指南 type. A Java bean so callers get platform-typed fields. */
public class GuidanceBean implements Serializable {
    public String id;
    public String znlxmc;
    public String znlxdm;
    public String bz;

    public GuidanceBean(String id, String znlxmc, String znlxdm, String bz) {
        this.id = id;
        this.znlxmc = znlxmc;
        this.znlxdm = znlxdm;
        this.bz = bz;
    }
}
