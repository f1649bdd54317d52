package com.vincent.abcl.library_core.entity;

import java.io.Serializable;

/**
 * A key unit (重点单位) or linkage unit; the plan phone lists reuse it for a contact (name, lxdh).
 * A plain Java bean so callers may read its fields as nullable or non-null.
 */
public class ZDDWBean implements Serializable {
    public String id;
    public String dwmc;
    public String dwdh;
    public String dwdz;
    // coordinates are numbers: the key-unit list navigates with them, others print them
    public Double gis_x;
    public Double gis_y;
    public String aqzrr;
    public String aqzrrdh;
    public String distance;
    public String yacount;
    public String zxjl;
    public String ldlx;
    public String name;
    public String lxdh;
}
