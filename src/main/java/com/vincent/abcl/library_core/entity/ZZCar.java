package com.vincent.abcl.library_core.entity;

import java.io.Serializable;

/**
 * A vehicle of an incident as the status popup lists it: the vehicle (clid), its dispatch record
 * (id, the cjid sent back), state (clzzzt) and the crew note as JSON {dbld, cdrs}. A plain Java
 * bean so callers may read its fields as nullable or non-null.
 */
public class ZZCar implements Serializable {
    public String clid;
    public String dymc;
    public String clmc;
    public String clzzzt;
    public String cphm;
    public String id;
    public boolean checked;
    public String dept_id;
    /** 带班领导 and 出动人数 as JSON, null until entered (nullable: the status popup reads it as text, "null"). */
    @androidx.annotation.Nullable
    public String dbldAndcdrs;
    public boolean zy;

    public ZZCar(String clid, String dymc, String clmc, String clzzzt, String cphm, String id,
                 boolean checked, String dept_id) {
        this.clid = clid;
        this.dymc = dymc;
        this.clmc = clmc;
        this.clzzzt = clzzzt;
        this.cphm = cphm;
        this.id = id;
        this.checked = checked;
        this.dept_id = dept_id;
    }
}
