package com.vincent.abcl.library_core.entity;

import java.io.Serializable;

/** A dispatch record of an incident: the unit sent, its vehicle state and step times. */
public class ClXx implements Serializable {
    public String id;
    public String cf_cjxx_id;
    public String clid;
    public String clmc;
    public String cphm;
    public String clzzzt;
    public String czzt;
    public String cdsj;
    public String dcsj;
    public String fdsj;
    public String tssj;
    public String ddsj;
    public String cssj;
    public String pcmc = "";
    public String dept_id;
    public String dept_name;
    public String ddgb;
    public String cdrs;
}
