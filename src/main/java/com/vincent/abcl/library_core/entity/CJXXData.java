package com.vincent.abcl.library_core.entity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * An incident (警情) record as the server sends it. A plain Java bean: its callers read the same
 * fields both as nullable and as non-null, which platform types allow.
 */
public class CJXXData implements Serializable {
    public String id;
    public String ajlx = "";
    public String ajlxmc;
    public String ajlxValue;
    /** Vehicles dispatched to the incident. */
    public List<ClXxData> clxx = new ArrayList<>();
    /** Dispatch records grouped per dispatch order. */
    public List<List<ClXx>> cjxx = new ArrayList<>();
    /** Timeline (时序化) records. */
    public List<Sxxx> sxxx = new ArrayList<>();
    public List<Hblxxx> hblxxx;
    /** Tasks and instructions of the incident once loaded by the app (null: not loaded yet). */
    public transient List<TaskInstruction> taskInstructionList;
    public String sfdz;
    public String sfddh;
    public int rsmj;
    public String gis_x;
    public String gis_y;
    public int rybks;
    public String ajztbh;
    public String ajztmc;
    public String ajdjbh;
    public String ajdjmc;
    public String byhm;
    public String bz;
    public String ywqkbh = "";
    public String jzjglxdm = "";
    public String bjsj;
    public String bjlx;
    public String bjry;
    public String bjryBaId;
    public String bjdh;
    public String bjdhlxfs;
    public String bjr;
    public String bjfsdm;
    public String lxdh;
    public int rslc;
    public String cf_zqxx_id;
    public Boolean zy;
    public String xzqdm;
    public String xzqhmc;
    public String czdx;
    public String czdxmc;
    public String dept_id;
    public String dept_id1;
    public String dept_name;
    public String deptname;
    public String jgmc;
    public String mhdw_id = "";
    public String mhdwmc;
    public String zhcs;
    public String zhcsValue;
    public String zysx;
    public String xcqk;
    public String sy;
    public String sfysjbd;
    public String createTime;
    /** Times of the incident steps: received, dispatched, set out, arrived, water on/off, back. */
    public String lasj;
    public String xdsj;
    public String cdsj;
    public String ddxcsj;
    public String dccssj;
    public String dctssj;
    public String fdsj;

    /** 报警时间 (epoch milliseconds as text), for Java callers. */
    public String getBjsj() {
        return bjsj;
    }

    /** 事发地址, for Java callers. */
    public String getSfdz() {
        return sfdz;
    }
}
