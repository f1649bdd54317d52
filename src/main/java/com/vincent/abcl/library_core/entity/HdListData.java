package com.vincent.abcl.library_core.entity;

import java.io.Serializable;

/**
 * A major event (重大活动) as the server lists it. A plain Java bean: callers read the same fields
 * both as nullable and as non-null, which platform types allow.
 */
public class HdListData implements Serializable {
    public String id;
    public String dz;
    public String gis_y;
    public String gis_x;
    /** Address text of the reported position. */
    public String gis_xxdd;
    public String djmc;
    public String nr;
    public String lxmc;
    public String mc;
    public String kssj;
    public String jssj;
    public String XXDD;
    public String ztmc;
    /** Reports (报备) made for the event; "0" means none yet. */
    public String bbcount;
    /** Coordinate source: "zifu" marks a GCJ-02 point. */
    public String item_1;
    /** Stage code, see HdState. */
    public String zt;
    /** An update that only concerns the map. */
    public boolean isRefreshMap = false;
}
